package app.productlist

import app.catalogue.model.ProductAggregations2

/**
 * What a product list last showed for one gender, kept so that returning to the gender restores
 * its filter choices (sizes, colours, price ranges, flags, store) and its products.
 */
data class ProductListCache(
    var categories: List<ProductAggregations2.Size>?,
    var brands: List<ProductAggregations2.Color2>?,
    var priceRanges: List<ProductAggregations2.Price2>?,
    var colors: List<ProductAggregations2.Flag>?,
    val stores: ProductAggregations2.Store2?,
    val products: List<ProductAggregations2.Color2>?,
    var subCategory: ProductAggregations2.Taxonomy? = null,
    var sortValue: String? = null
) {
    /** An empty entry, for a gender with nothing cached yet. */
    constructor() : this(null, null, null, null, null, null)

    /** The sort order's value, kept as [sortValue]'s text. */
    var sortOrder: Int?
        get() = sortValue?.toInt()
        set(value) { sortValue = value?.toString() }
}
