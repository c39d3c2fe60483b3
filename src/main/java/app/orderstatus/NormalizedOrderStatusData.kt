/*
 * Holds one order's status, return, split, amount, payment and delivery details in a single
 * immutable record. Non-null members such as status, no, createdDateTime and totalAmount must be
 * given at construction. Nullable ones such as payment, delivery and returnDueDate may be absent.
 */
package app.orderstatus

data class NormalizedOrderStatusData(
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
    val totalAmount: PriceEntityData,
    val isProvisionalOrder: Boolean,
    val payAtStore: OrderStatusPayData?,
    val payment: List<OrderStatusPaymentData>?,
    val preOrderType: String,
    val delivery: OrderStatusDeliveryData?,
    val showDeliveryStatusBar: Boolean?,
)
