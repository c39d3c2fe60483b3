/*
 * Holds one payment's type plus an optional price, flags and expiry; only type is required.
 */
package app.order.cache

data class OrderStatusPaymentCache(
    val type: String,
    val authorizationPrice: OrderStatusPaymentPriceCache?,
    val paidFlag: Boolean?,
    val receiptFlag: Boolean?,
    val expiryDatetime: Long?
)
