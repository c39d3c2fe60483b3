/*
 * Holds an immutable cached snapshot of one order's status, return, payment, delivery and total
 * fields, with price, pay-at-store, payment and delivery detail in nested cache types. Nullable
 * fields may be absent, while strings, flags and the creation time are always required.
 */
package app.order.cache

data class PreviousOrderStatusCache(
    val status: String,
    val subStatus: String,
    val statusWording: String,
    val returnableOrderFlag: Boolean,
    val returnDueDate: Long?,
    val no: String,
    val eReceiptId: String,
    val htmlExistenceFlag: Boolean,
    val returnExistenceFlag: Boolean?,
    val integratedOrderNo: String,
    val splitType: String,
    val splitOrders: List<String>?,
    val cancelable: Boolean,
    val createdDateTime: Long,
    val image: String?,
    val active: Boolean?,
    val totalItems: Long?,
    val totalAmount: PriceEntityCache,
    val isProvisionalOrder: Boolean,
    val payAtStore: OrderStatusPayCache?,
    val payment: List<OrderStatusPaymentCache>?,
    val preOrderType: String,
    val delivery: OrderStatusDeliveryCache?,
    val showDeliveryStatusBar: Boolean?
)
