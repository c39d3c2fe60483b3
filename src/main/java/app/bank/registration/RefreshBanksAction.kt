/*
 * Reloads banks when invoked. BankSelectionErrorHandler attaches it to its try-again button.
 */
package app.bank.registration

class RefreshBanksAction(private val selectionViewModel: BankSearchViewModel) : () -> Unit {
    override fun invoke() {
        selectionViewModel.loadBanks()
    }
}
