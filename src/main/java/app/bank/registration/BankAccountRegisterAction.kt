package app.bank.registration

import app.domain.BankType
import app.events.AnalyticsEvent

class BankAccountRegisterAction(
    val viewModel: BankAccountInputViewModel
) : () -> Unit {

    /**
     * Runs once the register button's pay-status request completes: its answer has started the
     * registration, so the flag is cleared (no later answer starts another), the screen is told
     * and the wallet learns of the bank account's registration.
     */
    override fun invoke() {
        with(viewModel) {
            isBranchCodeValid.set(false)
            navigationEvent.c(AnalyticsEvent)
            manager.register(selectedBankName, BankType.BANK_ACCOUNT)
        }
    }
}
