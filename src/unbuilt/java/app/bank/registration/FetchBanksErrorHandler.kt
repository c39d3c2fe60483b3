package app.bank.registration

import app.payment2.ErrorViewModel
import app.catalogue.ErrorState

/**
 * The error is shown without a retry, progress is stopped and the branch code is marked invalid.
 */
class FetchBanksErrorHandler(private val inputViewModel: BankAccountInputViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        inputViewModel.emitError(ErrorState(message = ErrorViewModel.errorMessageRes(error)))
        inputViewModel.hideProgress()
        inputViewModel.isBranchCodeValid.set(false)
    }
}
