package app.bank.input

import app.remoteconfig.RemoteConfigBusinessModel

class BankSelectedHandler(private val useCase: BankInputViewModel)
    : (RemoteConfigBusinessModel) -> Unit {

    /**
     * Copies the name into the bound field and keeps the code in a plain var, so only the name
     * notifies the UI.
     */
    override fun invoke(bank: RemoteConfigBusinessModel) {
        useCase.run {
            bankName.set(bank.storeInformationPromotionBannerCampaignName)
            bankCode = bank.cartBadgeEnabled
        }
    }
}
