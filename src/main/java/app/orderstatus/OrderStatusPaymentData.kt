/*
 * Describes one payment: a required type, optional authorized price, flags and expiry time.
 */
package app.orderstatus

data class OrderStatusPaymentData(
    val type: String,
    val authorizationPrice: OrderStatusPaymentPriceData?,
    val paidFlag: Boolean?,
    val receiptFlag: Boolean?,
    val expiryDatetime: Long?,
)
