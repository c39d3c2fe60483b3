package app.util

/** This list with the given items put before it, in their order: [c].prependAll([a, b]) is [a, b, c]. */
fun <T> List<T>.prependAll(items: List<T>): List<T> = items + this
