/*
 * Holds a currency's code and display symbol as one immutable value.
 */
package app.order.cache

data class CurrencyEntityCache(
    val code: String,
    val symbol: String
)
