/*
 * Pairs a currency with a Float amount in value.
 */
package app.orderstatus

data class PriceEntityData(val currency: CurrencyEntityData,
                           val value: Float) {}
