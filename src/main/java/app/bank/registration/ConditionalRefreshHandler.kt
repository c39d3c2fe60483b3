/*
 * Reloads the bank list each time it is called with a Disposable, because shouldRefresh is fixed
 * at true.
 */
package app.bank.registration

import io.reactivex.disposables.Disposable

class ConditionalRefreshHandler(private val selectionViewModel: BankSearchViewModel) : (Disposable) -> Unit {
    private val shouldRefresh = true
    override fun invoke(p1: Disposable) {
        if (shouldRefresh) selectionViewModel.loadBanks()
    }
}
