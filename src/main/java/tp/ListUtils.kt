package tp

/**
 * True when every entry of [expected] is among [received]: the order list's check that the pages
 * received so far already hold the previous orders.
 */
fun <T> sameItems(expected: List<T>, received: List<T>): Boolean = received.containsAll(expected)
