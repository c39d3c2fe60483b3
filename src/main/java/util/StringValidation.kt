package util

/** This URL when it has text, else null (a CMS field left empty or blank means "no URL"). */
fun String?.validateUrl(): String? = if (this.isNullOrBlank()) null else this

/** Whether the string has text (not null, not empty, not only blanks). */
fun String?.validateString(): Boolean = !this.isNullOrBlank()
