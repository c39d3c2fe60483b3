package util

/** Whether the text is there and holds more than blanks. */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()
