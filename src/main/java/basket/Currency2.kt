/*
 * A currency code paired with its display symbol, printed as Currency.
 */
package basket

data class Currency2(val code: String, val symbol: String) {
    override fun toString(): String = "Currency(code=$code, symbol=$symbol)"
}
