/*
 * Mutable holder of a page's chosen size, colour, price, flag and subcategory filters and its sort
 * order. Every field defaults to null.
 */
package app.productlist

import app.catalogue.model.ProductAggregations2

data class PageFilter(
    var sizes: List<ProductAggregations2.Size>? = null,
    var colors: List<ProductAggregations2.Color2>? = null,
    var prices: List<ProductAggregations2.Price2>? = null,
    var flags: List<ProductAggregations2.Flag>? = null,
    var additionalSubcategory: ProductAggregations2.Taxonomy? = null,
    var sortOrder: Int? = null
)
