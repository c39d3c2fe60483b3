/*
 * Deferred call that runs the manager's fetchPaymentInfo with false and returns its result.
 */
package payment3

class FetchPaymentInfoAction(private val manager: PaymentDataManager) : () -> Any {
    override fun invoke(): Any = manager.fetchPaymentInfo(false)
}
