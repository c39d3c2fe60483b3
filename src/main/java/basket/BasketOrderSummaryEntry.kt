package basket

/**
 * toString prints L2SyleNexOrderSummaryEntry instead of the class name.
 */
data class BasketOrderSummaryEntry(val price: Price2, val label: String) {
    override fun toString(): String = "L2SyleNexOrderSummaryEntry(price=$price, label=$label)"
}
