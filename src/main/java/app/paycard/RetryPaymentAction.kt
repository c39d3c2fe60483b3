/*
 * Zero-argument callback that asks the view model to refresh the card view.
 */
package app.paycard

import kotlin.jvm.internal.Lambda

class RetryPaymentAction(private val fragment: PayCardFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.viewModel.refreshCardView()
    }
}
