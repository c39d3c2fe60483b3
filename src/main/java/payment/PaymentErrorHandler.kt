package payment

import app.payment2.ErrorViewModel
import errors.ErrorUiModel

/**
 * Default error handler, emits an error UI model for the failure.
 *
 * @see ErrorViewModel.errorMessageRes for error messages
 */
private class PaymentErrorHandler(private val viewModel: CardListViewModel) : (Throwable) -> Unit {
    /**
     * Maps the throwable to an error message resource and emits it to the card list view model.
     */
    override fun invoke(t: Throwable) {
        val error = ErrorViewModel.errorMessageRes(t)
        viewModel.emitError(ErrorUiModel(error))
    }
}
