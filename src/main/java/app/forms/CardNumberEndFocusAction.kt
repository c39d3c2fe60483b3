package app.forms

import app.events.AnalyticsEvent

/**
 * Action when card number change.
 * Automatically move to the expiry field unless user is clearly editing text
 */
internal class CardNumberEndFocusAction(private val fragment: CardRegistrationFragment) :
    (AnalyticsEvent) -> Unit {

    override fun invoke(update: AnalyticsEvent) {
        val text = fragment.binding.cardNumberInput.text.toString()
        val cursorPosition = fragment.binding.cardNumberInput.selectionStart
        // Moves focus only when the cursor is at or past the end, so edits in the middle keep
        // focus here.
        if (text.length <= cursorPosition)
            fragment.binding.expiryInput.requestFocus()
    }

}
