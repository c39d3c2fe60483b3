/*
 * Holds one alteration method with an optional price and a list of lengths; displayName falls back
 * to name when it is not given.
 */
package app.product.model

data class ProductAlterationMethod2(
        val id: Int,
        val name: String,
        val plu: String,
        val price: ProductAlterationPrice2?,
        val lengths: List<String>,
        val displayName: String = name
)
