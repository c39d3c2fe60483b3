/*
 * Pairs a currency with an amount stored as a Float.
 */
package app.order.cache

data class PriceEntityCache(
    val currency: CurrencyEntityCache,
    val value: Float
)
