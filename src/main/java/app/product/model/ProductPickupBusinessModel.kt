/*
 * Maps string keys to lists of pickup items.
 */
package app.product.model

data class ProductPickupBusinessModel (
    val pickupItems : Map<String, List<ProductPickupItem>>
)
