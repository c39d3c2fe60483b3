/*
 * Maps a provision state and the registered payment methods to the card list's mode. Along the way
 * it writes the bank, card and d払い counts and the enabled flag into the view model.
 */
package payment

import app.domain.DPayPaymentMethod
import app.domain.PaymentMethodList
import app.domain.ProvisionState
import logging.Logger2

class ModeResolver(
    val viewModel: CardListViewModel
) : Function1<Pair<ProvisionState, PaymentMethodList>, PaymentMode> {
    override fun invoke(result: Pair<ProvisionState, PaymentMethodList>): PaymentMode {
        val (enabled, pair) = result

        val cards = pair.paymentMethods

        Logger2.debug(
            "featureEnabled = $enabled, cardList = ${cards.size}"
        )
        val on = enabled == ProvisionState.ENABLE

        viewModel.bankAccountCount.set(pair.bankAccounts.size)
        viewModel.accountCount.set(pair.creditCards.size)
        viewModel.hasAccount.set(cards.filterIsInstance<DPayPaymentMethod>().isNotEmpty())
        viewModel.featureEnabled.set(on)
        // The disabled mode needs the feature off and no current registration. Example: DISABLE
        // with a current registration and two cards still gives MODE_NORMAL.
        return if (!on && viewModel.manager.currentRegistration() == null) {
            PaymentMode.MODE_PAYMENT_FEATURE_DISABLE
        } else {
            when {
                cards.isEmpty() -> PaymentMode.MODE_REGISTER
                else -> PaymentMode.MODE_NORMAL
            }
        }
    }
}
