package me

/** The text itself, or null when it is empty. */
fun String.nullIfEmpty(): String? = ifEmpty { null }
