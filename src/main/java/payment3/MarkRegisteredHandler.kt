/*
 * Ignores its argument, which may be null, and sets the manager's isRegistered flag to true.
 */
package payment3

class MarkRegisteredHandler(private val manager: PaymentDataManager) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        manager.isRegistered = true
        return Unit
    }
}
