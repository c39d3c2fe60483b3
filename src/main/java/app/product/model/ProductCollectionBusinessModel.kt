/*
 * Wraps a list of collection product items as one business value.
 */
package app.product.model

data class ProductCollectionBusinessModel(
    val productItems: List<ProductCollectionItem>
) {
}
