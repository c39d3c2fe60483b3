/*
 * Turns a throwable into an error message resource and emits it as an ErrorEvent on the payment
 * view model.
 */
package payment

import app.events.ErrorEvent
import app.payment2.ErrorViewModel

internal class ViewModelErrorHandler(private val viewModel: PaymentViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        val errorMessageRes = ErrorViewModel.errorMessageRes(throwable)
        viewModel.emitError(ErrorEvent(errorMessageRes))
    }
}
