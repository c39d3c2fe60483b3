/*
 * Opens the order detail screen from a received order number and detail. It then removes the
 * pending order number from the activity's intent.
 */
package app.home.banner

import app.orderstatus.OrderDetailBusinessModel

internal class OrderDetailsHandler(private val fragment: HomeFragment) : ((Pair<String?, OrderDetailBusinessModel>) -> Unit) {
    override fun invoke(data: Pair<String?, OrderDetailBusinessModel>) {
        val orderNo = data.first
        val detail = data.second
        val fragment = fragment
        // isDetailShown works as a one-shot gate and is cleared after navigating. Missing delivery
        // or store fields are passed as empty text, and a null quantity is passed as 0.
        if (fragment.isDetailShown) {
            fragment.navigator.showOrderDetail(
                orderNo,
                detail.no,
                detail.delivery?.deliveryDateToText ?: "",
                detail.pickUpStore?.pickUpStoreName ?: "",
                (detail.totalQuantity ?: 0).toString()
            )
            fragment.isDetailShown = false
        }
        val ctx = fragment.activity
        // The extra is removed whether or not the detail was shown.
        ctx?.intent?.removeExtra("order no")
    }
}
