/*
 * Holds a product ID together with its list of price-group strings.
 */
package app.product.model

data class NextProductModel(val id: String, val priceGroups: List<String>)
