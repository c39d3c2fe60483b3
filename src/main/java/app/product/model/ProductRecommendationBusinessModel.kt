/*
 * Holds recommended items, an optional title and a total count.
 */
package app.product.model

data class ProductRecommendationBusinessModel(
    val totalCount: Int,
    val title: String?,
    val items: List<ProductItem2>
)
