/*
 * Responds to a failed bank fetch on the input screen by emitting the error, hiding progress and
 * marking the branch code as invalid.
 */
package app.bank.registration

import app.payment2.ErrorViewModel
import errors.ErrorUiModel

class FetchBanksErrorHandler(private val inputViewModel: BankAccountInputViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        inputViewModel.emitError(ErrorUiModel(ErrorViewModel.errorMessageRes(error)))
        inputViewModel.hideProgress()
        inputViewModel.isBranchCodeValid.set(false)
    }
}
