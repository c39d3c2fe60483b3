/*
 * Replaces the view model's bank list with a newly received result and then refilters it.
 */
package app.bank.registration

import app.domain.BankInfo
import app.payment.BankResult
import app.payment.BankType
import logging.Logger2

class BanksLoadedHandler(private val selectionViewModel: BankSearchViewModel) : (BankResult) -> Unit {
    override fun invoke(g: BankResult) {
        Logger2.debug("bankSelection getBankStream size = ${g.banks?.size}")
        Logger2.debug("bankSelection getBankStream = ${g.banks}")
        selectionViewModel.apply {
            allBanks.clear()
            // A null bank list becomes an empty list, and a bank with no type is treated as
            // LOCALBANK.
            allBanks.addAll(g.banks?.map {
                BankInfo(
                    it.bankType ?: BankType.LOCALBANK, it.bankCode, it.bankName, it.variant, it.regulationUrl
                )
            } ?: listOf())
            BankSearchViewModel.filterBanks(this)
        }
    }
}
