/*
 * Handles a fragment result that carries an order pickup. It marks the detail as shown and
 * replaces the fragment's view disposables. It then subscribes to order status and to a status
 * stream observed on the main thread. Last, it launches the pending request for that order.
 */
package app.home.banner

import android.os.Bundle
import util.BooleanParser
import disposables.DisposableBag
import app.rx.OrderStatusFlowable
import app.rx.OrderStatusSource
import app.rx.RxFactory
import app.rx.RxFunctions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import app.rx.RxSchedulers
import app.webview.ConsumerAdapter
// Handles the order pickup result
internal class OrderPickupHandler(
    private val fragment: HomeFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        val storeName = result.getString("storeName")
        // A missing orderNo ends the call before any state changes.
        val orderNo = result.getString("orderNo") ?: return
        fragment.isDetailShown = true

        // dispose previous triggers
        fragment.viewDisposables.dispose()
        // Disposing the old bag first stops earlier subscriptions before new ones join the fresh
        // bag.
        fragment.viewDisposables = DisposableBag()

        // UI step 1: order status source
        val statusUseCase = fragment.viewModel.orderStatusUseCase
        val flowable = OrderStatusFlowable(OrderStatusSource(statusUseCase.observeOrderStatus()))
        // Each status builds a new OrderResultHandler with this order's number and store name.
        val statusDisp = flowable.subscribe(
            ConsumerAdapter({ status -> OrderResultHandler(fragment, orderNo, storeName)(status) }),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
        // Attaching to viewDisposables lets the next result dispose this subscription.
        BooleanParser.attach(statusDisp, fragment.viewDisposables)

        // UI step 2: status observer
        val statusObs = statusUseCase.observeStatus()
            .observeOn(AndroidSchedulers.mainThread())
        val subDisp = RxFactory.subscribeWith(statusObs,
            onError = NotificationErrorHandler(fragment),
            onNext = OrderDetailsHandler(fragment))
        BooleanParser.attach(subDisp, fragment.viewDisposables)

        // UI step 3: launch the request for the order
        fragment.launchPendingRequest(orderNo)
    }
}
