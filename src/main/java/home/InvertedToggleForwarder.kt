/*
 * On a true input, it emits the negated constructor flag to refreshEvents. A false input is
 * ignored.
 */
package home

class InvertedToggleForwarder(val viewModel: GlobalNavViewModel, val showFlag: Boolean) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        if (show) viewModel.refreshEvents.onNext(!showFlag)
    }
}
