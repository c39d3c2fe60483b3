package app.util

/** Whether this list is null or has no items. */
fun <T> List<T>?.isNullOrEmpty(): Boolean = this == null || isEmpty()
