/*
 * Reads a boolean from the first element of a Pair. True activates order status for orderNo; false
 * sets orderResultPending, so that OrderCompletionHandler opens the order later.
 */
package app.callbacks

class OrderNoResultHandler(
    private val fragment: FlutterSingleContainerFragment,
    private val orderNo: String,
    @Suppress("UNUSED_PARAMETER") intentOrderNo: String
) : (Any) -> Unit {

    override fun invoke(data: Any) {
        val booleanToBoolean = (data as Pair<*, *>).first as Boolean
        if (booleanToBoolean) {
            fragment.singleContainerViewModel.activateOrderStatus(orderNo)
        } else {
            fragment.orderResultPending = true
        }
    }
}
