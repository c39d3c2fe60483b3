/*
 * Reacts to card number changes: each change emits a focus event, and a non-null number sets the
 * maximum input length to that of the brand CardBrand.find detects.
 */
package app.forms

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.events.AnalyticsEvent

class CardNumberListener(
    private val holder: ObservableField<String>,
    private val viewModel: RegisterCardViewModel
) : Observable.OnPropertyChangedCallback() {

    /**
     * Any ObservableField sender passes; other senders throw, naming holder only in the message.
     */
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        (sender as? ObservableField<*>)?.let {
            viewModel.cardNumberFocusEvent.onNext(AnalyticsEvent)
            val cardNumber = it.get() as String?
            if (cardNumber != null) {
                viewModel.maxCardNumberLength.set(CardBrand.find(cardNumber).numberLength)
            }
        } ?: throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder")
    }
}
