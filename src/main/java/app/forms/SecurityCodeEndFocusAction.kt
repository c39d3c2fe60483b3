package app.forms

import app.events.AnalyticsEvent

/**
 * Action when security code change.
 * Automatically move to the cardholder name field unless user is clearly editing text
 */
internal class SecurityCodeEndFocusAction(private val fragment: CardRegistrationFragment) :
    (AnalyticsEvent) -> Unit {

    override fun invoke(update: AnalyticsEvent) {
        val text = fragment.binding.securityCodeInput.text.toString()
        val cursorPosition = fragment.binding.securityCodeInput.selectionStart
        // Focus jumps to the name field only when the cursor is at the end, not during a mid-text
        // edit.
        if (text.length <= cursorPosition)
            fragment.binding.cardholderNameInput.requestFocus()
    }

}
