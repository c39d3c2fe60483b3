/*
 * Zero-argument callback that adds the given card id to the view model's paymentAccounts
 * collection.
 */
package app.paycard

import kotlin.jvm.internal.Lambda

class MarkCardSelectedAction(private val fragment: PayCardFragment, private val cardId: String) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.viewModel.paymentAccounts.add(cardId)
    }
}
