/*
 * Backs OrderStatusDeliveryCache's preOrderDeliveryTimeWording with an optional from-date, a
 * format and substitutions.
 */
package app.order.cache

data class OrderStatusPreOrderDeliveryTimeCache(
    val fromDate: String?,
    val format: String?,
    val substitutions: ProductSkuCacheEntityInfo?
)
