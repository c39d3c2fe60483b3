/*
 * Carries raw delivery details, with every field nullable, so each reader must handle null for
 * each value on its own.
 */
package app.orderstatus

/**
 * Method, option and unattended types stay plain strings here. Both a single trackingUrl and a
 * trackingUrls list are kept, and either may be null independently of the other.
 */
data class OrderStatusDeliveryData(
    val deliveryDateFrom: Long?,
    val deliveryDateTo: Long?,
    val userSelected: String?,
    val preOrderDeliveryTimeWording: OrderStatusPreOrderDeliveryTimeData?,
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
    val shipmentDate: Long?,
)
