package util

/** The first part of this string that [regex] matches, or "" when none does. */
fun String.firstMatch(regex: Regex): String = regex.find(this)?.value ?: ""
