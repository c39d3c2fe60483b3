package navigation

/**
 * The products of one store, as the home screen's personalized-store card opens them: the store,
 * and the filter (its key, values and flag) the list starts with.
 */
data class StoreProductsDestination(
    val storeId: String,
    val filterKey: String,
    val filterValues: List<String>?,
    val filterFlag: Boolean
)
