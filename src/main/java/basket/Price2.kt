/*
 * Pairs a Float amount with its currency; toString prints it as Price.
 */
package basket

data class Price2(val currency: Currency2, val value: Float) {
    override fun toString(): String = "Price(currency=$currency, value=$value)"
}
