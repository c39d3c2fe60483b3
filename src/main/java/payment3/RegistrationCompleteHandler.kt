/*
 * When a Boolean arrives, marks registration complete on the manager and calls onBack on the
 * screen's action listener if one is set.
 */
package payment3

class RegistrationCompleteHandler(private val manager: PaymentDataManager) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val v = p1 as Boolean
        manager.setRegistrationComplete(true)
        manager.screenController.actionListener?.onBack()
        return Unit
    }
}
