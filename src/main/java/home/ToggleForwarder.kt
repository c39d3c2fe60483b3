/*
 * Forwards each emitted boolean unchanged to the view model's refreshEvents.
 */
package home

class ToggleForwarder(val viewModel: GlobalNavViewModel) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        viewModel.refreshEvents.onNext(show)
    }
}
