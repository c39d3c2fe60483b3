/*
 * Holds a price as a currency code plus a String amount, so arithmetic needs parsing first.
 */
package app.orderstatus

data class OrderStatusPaymentPriceData(
    val currencyCode: String,
    val value: String,
)
