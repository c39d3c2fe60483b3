/*
 * Maps an input string to a token request for a fixed card, made through the card list view
 * model's manager.
 */
package payment

import app.domain.PaymentMethod
import io.reactivex.Single

internal class TokenRequestMapper(private val card: PaymentMethod, private val viewModel: CardListViewModel) :
   Function1<String, Single<Boolean>>{

    override fun invoke(deviceId: String): Single<Boolean> {
        val dataManager = viewModel.manager
        // A null bankName throws NullPointerException before any request is made.
        return dataManager.requestToken(card.type, card.bankName!!, true)
    }
}
