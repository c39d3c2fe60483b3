package app.action

/** A recently viewed product as stored on the device: its id and its price group. */
data class RecentlyViewedProductEntity(
    val productId: String,
    val priceGroup: String
)
