/*
 * Pairs a collection product id with its price group string.
 */
package app.product.model

data class CollectionProductModel(
    val id: String,
    val priceGroup : String
)
