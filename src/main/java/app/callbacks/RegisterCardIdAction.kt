/*
 * Registers the captured card id with the payment card view model.
 */
package app.callbacks

class RegisterCardIdAction(
    private val fragment: FlutterSingleContainerFragment,
    private val id: String
) : () -> Unit {
    override fun invoke() = fragment.paymentCardViewModel.registerCardId(id)
}
