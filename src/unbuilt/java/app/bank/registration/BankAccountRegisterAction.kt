package app.bank.registration

import app.domain.BankType
import app.events.AnalyticsEvent

class BankAccountRegisterAction(
    val viewModel: BankAccountInputViewModel
) : () -> Unit {

    /**
     * The branch-code flag is cleared and completion is signalled before registration starts.
     */
    override fun invoke() {
        with(viewModel) {
            isBranchCodeValid.set(false)
            completionEvent.c(AnalyticsEvent)
            accountDataManager.registerBankAccount(selectedBankName, BankType.BANK_ACCOUNT)
        }
    }
}
