/*
 * Maps a device id to the manager's refreshBanks(true) Single of bank data.
 */
package app.bank.registration

import io.reactivex.Single

class ReloadBanksHandler(private val inputViewModel: BankAccountInputViewModel) : (String) -> Single<BanksGeneralResponseDto> {
    override fun invoke(deviceId: String): Single<BanksGeneralResponseDto> =
        inputViewModel.manager.refreshBanks(true)
}
