/*
 * Forwards each received Boolean to the toggle view model's enabledSubject.
 */
package app.account

internal class ToggleValueConsumer(
    val viewModel: ToggleViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        viewModel.enabledSubject.onNext(enabled)
    }
}
