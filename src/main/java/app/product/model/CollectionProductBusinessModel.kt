/*
 * Wraps a list of collection products, empty when none is given.
 */
package app.product.model

data class CollectionProductBusinessModel (
    val collectionModel : List<CollectionProductModel> = emptyList()
)
