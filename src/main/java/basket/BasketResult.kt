/*
 * One store's basket: optional id, etag, order summary, tax policy and pickup store, with
 * purchasePriorityStock always required.
 */
package basket

data class BasketResult(
    val id: String?,
    val etag: String?,
    val orderSummary: BasketOrderSummary2?,
    val taxPolicy: String?,
    val purchasePriorityStock: String,
    val pickUpStore: StoreInfo?
) {
    /**
     * Prints a fixed label rather than the class name.
     */
    override fun toString(): String =
        "L2SyleNexResultBusinessModel(id=$id, etag=$etag, orderSummary=$orderSummary, taxPolicy=$taxPolicy, purchasePriorityStock=$purchasePriorityStock, pickUpStore=$pickUpStore)"
}
