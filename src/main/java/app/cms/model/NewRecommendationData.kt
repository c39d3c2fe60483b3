/*
 * Product list block that adds a title and a total count; every field has a default, so an empty
 * instance has zero products.
 */
package app.cms.model

import app.product.model.ProductItem2

data class NewRecommendationData(
    val title: String? = null,
    val totalCount: Int = 0,
    override val products: List<ProductItem2> = ArrayList(),
    override val schemes: String? = null
) : ProductListData(products)
