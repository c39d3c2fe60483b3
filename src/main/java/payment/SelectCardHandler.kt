/*
 * Forwards a chosen payment method to the card list view model's selectAccount.
 */
package payment

import app.domain.PaymentMethod

internal class SelectCardHandler(private val viewModel: CardListViewModel) : Function1<PaymentMethod, Unit> {
    override fun invoke(account: PaymentMethod) {
        viewModel.selectAccount(account)
    }
}
