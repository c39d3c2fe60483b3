/*
 * A basket's product count plus nullable priced summary entries for items subtotal, subtotal, tax
 * and total.
 */
package basket

data class BasketOrderSummary2(
    val productsCount: Int,
    val itemsSubtotal: BasketOrderSummaryEntry?,
    val subtotal: BasketOrderSummaryEntry?,
    val tax: BasketOrderSummaryEntry?,
    val total: BasketOrderSummaryEntry?
) {
    /**
     * Prints a fixed label rather than the class name.
     */
    override fun toString(): String =
        "L2SyleNexOrderSummary(productsCount=$productsCount, itemsSubtotal=$itemsSubtotal, subtotal=$subtotal, tax=$tax, total=$total)"
}
