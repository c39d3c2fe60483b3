/*
 * Holds a currency as two non-null strings, its code and its symbol.
 */
package app.orderstatus

data class CurrencyEntityData(
    val code: String,
    val symbol: String,
)
