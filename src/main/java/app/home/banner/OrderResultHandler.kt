/*
 * Handles a completion pair: when first is true it reloads the order by orderNo, otherwise it
 * marks the fragment's detail as shown.
 */
package app.home.banner

class OrderResultHandler(val fragment: HomeFragment, val orderNo: String, label: String) : (Pair<Boolean, Throwable?>) -> Unit {
    override fun invoke(it: Pair<Boolean, Throwable?>) = if (it.first) {
        fragment.viewModel.orderStatusUseCase.loadOrder(orderNo)
    } else {
        fragment.isDetailShown = true
        Unit
    }
}
