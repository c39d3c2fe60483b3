/*
 * Handles an order-detail result. If a result was left pending, it opens the pickup order screen
 * and clears the pending flag.
 */
package app.callbacks

import app.orderstatus.OrderDetailBusinessModel

class OrderCompletionHandler(
    private val fragment: FlutterSingleContainerFragment
) : (Any) -> Unit {

    override fun invoke(data: Any) {
        // Expects a Pair of an order number and an OrderDetailBusinessModel; any other shape
        // throws ClassCastException at the casts.
        val (orderNo, orderDetail) = data as Pair<*, *>
        if (fragment.orderResultPending) {
            val expectedOn = (orderDetail as OrderDetailBusinessModel)
                .delivery?.deliveryDateToText ?: ""
            val pickupStore = orderDetail.pickUpStore?.name ?: ""
            // A missing delivery date or store name becomes an empty string, and a missing
            // quantity becomes 0, which is passed on as "0".
            val totalQuantity = orderDetail.totalQuantity ?: 0
            fragment.navigator.openBopusOrder(
                orderNo as String,
                orderDetail.no,
                expectedOn,
                pickupStore,
                totalQuantity.toString()
            )
            fragment.orderResultPending = false
        }
        // The order number extra is removed from the activity intent even when nothing was
        // pending.
        fragment.activity?.intent
            ?.removeExtra("order no")
    }
}
