/*
 * Forwards each received boolean to the view model's setPaymentEnabled.
 */
package app.paycard

import kotlin.jvm.internal.Lambda

class PaymentEnabledSetter(private val viewModel: PaymentCardViewModel) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.setPaymentEnabled(it)
    }
}
