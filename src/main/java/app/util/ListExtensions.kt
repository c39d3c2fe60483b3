package app.util

/** A new list of the given items followed by this list's: [c].prependAll([a, b]) is [a, b, c]. */
fun <T> List<T>.prependAll(items: List<T>): ArrayList<T> = ArrayList(items + this)
