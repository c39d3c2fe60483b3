package validation

/** True when the value (a URL or an id taken from one) is present: not null and not blank. */
fun String?.isValidUri(): Boolean = !isNullOrBlank()
