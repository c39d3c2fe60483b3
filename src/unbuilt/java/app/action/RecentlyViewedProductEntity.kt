package app.action

/**
 * One recently viewed product: its id and the price group it was seen in.
 */
data class RecentlyViewedProductEntity(
    val productId: String,
    val priceGroup: String
)
