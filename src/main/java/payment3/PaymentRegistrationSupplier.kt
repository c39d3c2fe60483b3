package payment3

import app.payment.ActivationData

/**
 * Defers activatePaymentOption with the stored activation data and false until invoked, returning
 * that call's result.
 */
class PaymentRegistrationSupplier(
    val manager: PaymentDataManager,
    val data: ActivationData
): Function0<Any> {
    override fun invoke(): Any {
        return this.manager.activatePaymentOption(this.data, false)
    }
}
