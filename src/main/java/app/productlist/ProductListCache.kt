package app.productlist

import app.catalogue.model.ProductAggregations2

/**
 * What a product list last showed for one gender, kept so that returning to the gender restores
 * its filter choices (sizes, colours, price ranges, flags, store) and its products.
 */
data class ProductListCache(
    val categories: List<ProductAggregations2.Size>,
    val brands: List<ProductAggregations2.Color2>,
    val priceRanges: List<ProductAggregations2.Price2>,
    val colors: List<ProductAggregations2.Flag>,
    val stores: ProductAggregations2.Store2?,
    val products: List<ProductAggregations2.Color2>?,
    val subCategory: ProductAggregations2.Taxonomy? = null,
    val sortValue: String? = null
)
