package app.forms

import app.events.AnalyticsEvent

/**
 * Action when expiry change.
 * Automatically move to the security code field unless user is clearly editing text
 */
internal class ExpiryEndFocusAction(private val fragment: CardRegistrationFragment) :
    (AnalyticsEvent) -> Unit {

    override fun invoke(update: AnalyticsEvent) {
        val text = fragment.binding.expiryInput.text.toString()
        val cursorPosition = fragment.binding.expiryInput.selectionStart
        // Same rule as for the card number: focus moves only when the cursor sits at the end of
        // the text.
        if (text.length <= cursorPosition)
            fragment.binding.securityCodeInput.requestFocus()
    }

}
