package extensions

/** Whether this collection is null or has no items. */
fun Collection<*>?.isEmptyOrNull(): Boolean = isNullOrEmpty()
