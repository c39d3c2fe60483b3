package app.styling

/** The style ids that the styling screen opens with, for one style. */
fun styleIdOf(styleId: String): List<String> = listOf(styleId)
