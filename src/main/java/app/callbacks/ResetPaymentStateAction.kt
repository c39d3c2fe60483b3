/*
 * Reloads the default card information from the payment card view model.
 */
package app.callbacks

class ResetPaymentStateAction(private val fragment: FlutterSingleContainerFragment) : () -> Unit {
    override operator fun invoke() = fragment.paymentCardViewModel.loadDefaultCardInfo()
}
