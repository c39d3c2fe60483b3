package app.lists

/** A list holding this value alone (a null value gives a list of one null). */
fun <T> T.listof(): List<T> = listOf(this)
