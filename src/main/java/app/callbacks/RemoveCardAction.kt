/*
 * Sets the captured id as the default card on the payment card view model.
 */
package app.callbacks

class RemoveCardAction(
    private val fragment: FlutterSingleContainerFragment,
    private val id: String
) : () -> Unit {
    override fun invoke() = fragment.paymentCardViewModel.setDefaultCard(id)
}
