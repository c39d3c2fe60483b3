/*
 * Wraps a nullable list of Products2, so a missing list stays distinct from an empty one.
 */
package app.orderstatus

data class Items(
    val products: List<Products2>?,
)
