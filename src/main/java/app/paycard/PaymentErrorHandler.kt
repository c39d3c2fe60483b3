/*
 * Ignores the error itself and only marks the view model's default card as set.
 */
package app.paycard

import kotlin.jvm.internal.Lambda

class PaymentErrorHandler(private val viewModel: PaymentCardViewModel) : Lambda<Unit>(1), (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        viewModel.isDefaultCardSet = true
    }
}
