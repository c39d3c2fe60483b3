/*
 * An empty list rejects every index; for a list of size 3, indexes 0 to 2 pass and 3 throws.
 */
package collections

/**
 * Returns index when it addresses an element of list, else throws IndexOutOfBoundsException.
 */
fun checkIndex(index: Int, list: List<*>): Int {
    if (index !in 0 until list.size) {
        throw IndexOutOfBoundsException("Element index $index must be in range [${0 until list.size}].")
    }
    return index
}
