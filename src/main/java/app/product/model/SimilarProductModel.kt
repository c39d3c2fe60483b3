/*
 * Pairs the viewed product with its similar product items, and either one may be null.
 */
package app.product.model

data class SimilarProductModel(
    val viewingProduct: ViewingProductBusinessModel?,
    val similarProductItems: List<SimilarProductItem>?
) {
    override fun toString(): String {
        return "SimilarProductBusinessModel(viewingProduct=$viewingProduct, " +
            "similarProductItems=$similarProductItems)"
    }
}
