/*
 * Collects an order's delivery details as one immutable value, where every field is nullable, so
 * any of them may be absent. Pre-order timing text is nested as an
 * OrderStatusPreOrderDeliveryTimeCache.
 */
package app.order.cache

data class OrderStatusDeliveryCache(
    val deliveryDateFrom: Long?,
    val deliveryDateTo: Long?,
    val userSelected: String?,
    val preOrderDeliveryTimeWording: OrderStatusPreOrderDeliveryTimeCache?,
    val methodType: String?,
    val optionType: String?,
    val location: String?,
    val unattendedDeliveryType: String?,
    val deliveryStoreName: String?,
    val storeName: String?,
    val shippingCarrier: String?,
    val shippingCarrierWording: String?,
    val voucherNo: List<String>?,
    val trackingUrl: String?,
    val trackingUrls: List<String>?,
    val storeArrivalDate: Long?,
    val shipmentDate: Long?
)
