/*
 * Deferred call that registers the given BankType and token through the manager with false as the
 * third argument, and returns the result.
 */
package payment3

import app.domain.BankType

class RegisterPaymentMethodAction(
    private val manager: PaymentDataManager,
    private val paymentMethod: BankType,
    private val token: String,
) : () -> Any {
    override fun invoke(): Any = manager.registerPaymentMethod(paymentMethod, token, false)
}
