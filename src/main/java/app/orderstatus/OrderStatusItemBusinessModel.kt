/*
 * Describes one order with typed status, delivery, payment and location values in place of raw
 * strings, plus totals and return flags.
 */
package app.orderstatus

/**
 * Only no, status, orderSubStatus, paymentPaid, totalAmount, currencyCode, orderNumber,
 * isProvisional and returnableOrderFlag are required. orderNo is a body getter, so it stays out of
 * equals and copy, and it mirrors no, not orderNumber.
 */
data class OrderStatusItemBusinessModel(
    val no: String,
    val status: OrderStatus,
    val orderSubStatus: OrderPickupStatus,
    val methodType: DeliveryType?,
    val paymentPaid: Boolean,
    val paymentType: PaymentMethod?,
    val location: ConvenienceStore?,
    val imageUrl: String?,
    val deliveryDateFrom: Long?,
    val deliveryDateTo: Long?,
    val deliveryUserSelectedDateTime: DateFilterType?,
    val showDeliveryStatusBar: Boolean?,
    val unattendedDeliveryType: DeliveryLocation?,
    val totalItems: Int?,
    val totalAmount: Double,
    val currencyCode: String,
    val deliveryStoreName: String?,
    val deliveryLocation: String?,
    val storeName: String?,
    val deadline: Long?,
    val payAtStore: String?,
    val orderNumber: String,
    val isProvisional: Boolean,
    val returnableOrderFlag: Boolean,
    val returnExistenceFlag: Boolean?,
    val returnDueDate: Long?,
) {
    /** The order's number as the display builders read it: [no]. */
    val orderNo: String get() = no
}
