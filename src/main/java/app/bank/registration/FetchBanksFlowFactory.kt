/*
 * Returns the manager's fetchBanks Completable as the step that follows a given device id.
 */
package app.bank.registration

import io.reactivex.Completable

class FetchBanksFlowFactory(private val selectionViewModel: BankSearchViewModel) : (String) -> Completable {
    override fun invoke(deviceId: String): Completable =
        selectionViewModel.manager.fetchBanks()
}
