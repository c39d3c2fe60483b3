/*
 * Zero-argument callback that makes the given card id the view model's default card.
 */
package app.paycard

import kotlin.jvm.internal.Lambda

class DeleteCardAction(private val fragment: PayCardFragment, private val cardId: String) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.viewModel.setDefaultCard(cardId)
    }
}
