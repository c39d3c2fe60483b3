/*
 * Mutable set base whose final size always reads the subclass's backingSize.
 */
package collections

abstract class SizedSet<E> : AbstractMutableSet<E>() {

    final override val size: Int
        get() = backingSize()

    abstract fun backingSize(): Int
}
