/*
 * Advances the provisioning state from an account's payStatus, stores it, and then loads that
 * device's cards.
 */
package payment

import app.domain.ProvisionState
import payment2.PaymentAccountSetting
import app.payment.CreditCardDetail
import io.reactivex.Single

internal class CardTransferMapper(private val viewModel: CardListViewModel) : Function1<PaymentAccountSetting, Single<List<CreditCardDetail>>> {

    override fun invoke(member: PaymentAccountSetting): Single<List<CreditCardDetail>> {
        val dataManager = viewModel.manager
        val oldProvision = dataManager.currentState()
        // A null payStatus is parsed as an empty string, and the new state is derived from the
        // current one.
        val newProvision = oldProvision.moveNext(ProvisionState.fromText(member.payStatus ?: ""))
        val provisionFlow = dataManager.updateProvision(newProvision)
        val cardsResponse = dataManager.loadCards(member.deviceId)
        // With andThen, the provision update is subscribed first, and the card response is
        // subscribed only after it completes. If the update fails, the cards are never loaded.
        return provisionFlow.andThen(cardsResponse.map(CallbackListener(viewModel, 1)))
    }
}
