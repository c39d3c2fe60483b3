package app.text

/** True when [text] has at least one non-blank character. */
fun isNotNullOrBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()
