/*
 * Keeps a currency code with its amount stored as a String rather than a number.
 */
package app.order.cache

data class OrderStatusPaymentPriceCache(
    val currencyCode: String,
    val value: String
)
