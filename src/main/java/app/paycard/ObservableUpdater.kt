/*
 * Copies each received boolean into the view model's isUpdating field.
 */
package app.paycard

import kotlin.jvm.internal.Lambda

class ObservableUpdater(private val viewModel: PaymentCardViewModel) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.isUpdating.set(it)
    }
}
