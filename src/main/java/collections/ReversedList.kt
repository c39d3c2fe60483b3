package collections

/**
 * Wraps [ArrayList]
 */
class ReversedList<T>(private val backing: ArrayList<T>) : SizedList<T>() {
    override fun backingSize(): Int = backing.size

    override fun add(index: Int, element: T) {
        // index may equal size, which is the position just past the last element.
        if (index !in 0..size) {
            throw IndexOutOfBoundsException("Position index $index must be in range [${0..size}].")
        }

        // the list is reversed, so the index maps to the mirrored position in the backing list
        val position = size - index

        // With size 3, index 0 inserts at backing position 3 and index 3 at backing position 0.
        backing.add(position, element)
    }

    override fun get(index: Int): T = backing[backing.lastIndex - checkIndex(index, this)]

    override fun backingRemove(index: Int): T = backing.removeAt(backing.lastIndex - checkIndex(index, this))

    override operator fun set(index: Int, element: T): T = backing.set(backing.lastIndex - checkIndex(index, this), element)

    override fun clear() {
        backing.clear()
    }
}
