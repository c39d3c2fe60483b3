/*
 * Immutable code and name pair, compared by value as a data class.
 */
package app.catalogue.model

data class Size(
    val code: String,
    val name: String
)
