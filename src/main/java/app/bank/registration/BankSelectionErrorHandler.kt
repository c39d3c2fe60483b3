/*
 * Turns a failed bank-list fetch into a retryable error for the search screen and emits it through
 * the view model. The error's try-again button reloads the banks through RefreshBanksAction.
 */
package app.bank.registration

import app.payment2.ErrorViewModel
import com.dorritor.ja.catalogue.R
import errors.ErrorUiModel
import logging.Logger2

class BankSelectionErrorHandler(private val selectionViewModel: BankSearchViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.debug("bankSelection fetchBanks error = $error")
        selectionViewModel.run {
            ErrorUiModel(
                ErrorViewModel.errorMessageRes(error as Exception),
                isRetryable = true,
                buttonText = R.string.text_try_again,
                listener = RefreshBanksAction(this)
            ).apply { emitError(this) }
        }
    }
}
