/*
 * Selects the first card of a loaded list, but only when the list is non-empty and no card id is
 * chosen yet.
 */
package payment

import app.payment.CreditCardDetail

internal class ListFirstCardSelector(private val viewModel: CardListViewModel) : Function1<List<CreditCardDetail>, Unit> {
    override fun invoke(cards: List<CreditCardDetail>) {
        // For example, cards [A, B] with a blank cardId set cardId to A's id. With cardId "X",
        // neither cardId nor cards changes.
        if (cards.isNotEmpty() && viewModel.cardId.get().isNullOrBlank()) {
            cards[0].let {
                viewModel.cardId.set(it.cardId)
                viewModel.cards = cards
            }
        }
    }
}
