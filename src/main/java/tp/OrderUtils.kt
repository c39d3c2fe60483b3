package tp

/**
 * True when every entry of [expected] is among [received]: the order list's check that the pages
 * received so far already hold the previous orders.
 */
fun <T> sameItems(expected: List<T>, received: List<T>): Boolean = received.containsAll(expected)

/** The order's date as text (yyyy/MM/dd), from the server's timestamp in seconds, in this device's time zone. */
fun Long.formatDate(): String =
    java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(java.util.Date(this * 1000))
