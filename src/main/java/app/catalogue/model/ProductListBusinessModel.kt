package app.catalogue.model

/**
 * A page of a product list: its items, the total the server counted, the list's title, the
 * filter options, and for a search the relaxed queries with their own items.
 */
data class ProductListBusinessModel(
    val items: List<ProductItem2>,
    val total: Int?,
    val title: String? = null,
    val aggregations: ProductAggregations2? = null,
    val isCorrectedResult: List<String> = emptyList(),
    val queryRelaxationItems: List<QueryRelaxationItemData>? = null
) {
    val count: Int? get() = total
    val totalCount: Int? get() = total
    /** The count of products that the chosen filters give (a filter sheet's "show N items"). */
    val checkedCount: Int? get() = total

    /** The relaxed query keys of a search, under the names the search presenter reads them by. */
    val selectedIds: List<String> get() = isCorrectedResult
    val filterKeys: List<String> get() = isCorrectedResult

    fun listProducts(): List<ProductItem2> = items

    /** The items with repeats of a product (appended pages may overlap) left out. */
    fun distinctItems(): List<ProductItem2> = items.distinctBy { it.productId }
}
