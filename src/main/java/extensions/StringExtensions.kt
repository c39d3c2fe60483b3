package extensions

/** The text without its leading and trailing whitespace, as the bridge's string arguments are read. */
fun String.trimmed(): String = trim()
