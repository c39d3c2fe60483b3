/*
 * Mutable list base that routes size and removeAt to the backingSize and backingRemove methods
 * that subclasses supply.
 */
package collections

abstract class SizedList<E> : AbstractMutableList<E>() {

    final override fun removeAt(index: Int): E = backingRemove(index)

    final override val size: Int get() = backingSize()

    abstract fun backingSize(): Int

    abstract fun backingRemove(index: Int): E
}
