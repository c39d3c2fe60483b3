/*
 * Reformats the expiry on each change event through formatExpiryInput. It moves the cursor around
 * the slash, flags an invalid month, pushes the text-and-cursor pair and a completion event, and
 * refreshes the register button. formattedExpiryDate holds the previous result so that growth and
 * shrinkage can be told apart.
 */
package app.forms

import app.events.AnalyticsEvent
import app.ui.InputValidator

/**
 * Action update text when expiry change.
 */
internal class ExpiryFormatAction (private val fragment: CardRegistrationFragment) :
    (AnalyticsEvent) -> Unit {

    override fun invoke(update: AnalyticsEvent) {
        val viewModel = fragment.viewModel
        var cursorPosition = fragment.binding.expiryInput.selectionStart
        val rawText = viewModel.expiryDate.get() ?: ""
        var formattedText = RegisterCardViewModel.formatExpiryInput(rawText)

        val tempCardNumberText = rawText
        val tempCardNumberTextLength = tempCardNumberText.length

        val tempCardNumberFormattedText = viewModel.formattedExpiryDate
        val tempCardNumberFormmattedTextLength = tempCardNumberFormattedText.length

        val lastInput = (cursorPosition .. cursorPosition)

        // Typing at the end jumps the cursor to the formatted end, and typing onto the slash steps
        // past it. Deleting the slash in "12/3" leaves raw "123" with the cursor at 2; the cursor
        // drops to 1 and the new text is "13", so the digit before the slash goes too.
        if(tempCardNumberTextLength <= cursorPosition)
            cursorPosition = formattedText.length
        else if (tempCardNumberFormmattedTextLength < tempCardNumberTextLength && formattedText.slice(lastInput) == "/")
            cursorPosition++
        else if (tempCardNumberFormmattedTextLength > tempCardNumberTextLength && formattedText.slice(lastInput) == "/") {
            cursorPosition--
            formattedText = tempCardNumberText.removeRange(cursorPosition, cursorPosition+1)
            formattedText = RegisterCardViewModel.formatExpiryInput(formattedText)
        }

        viewModel.formattedExpiryDate = formattedText

        viewModel.expiryInvalid.set(!InputValidator.InputChecks.isValidMonth(formattedText))

        if (rawText != formattedText)
            viewModel.expirySelectionEvent.onNext(
                Pair(
                    formattedText,
                    cursorPosition
                )
            )

        // Five characters is the full MM/YY length.
        if (formattedText.length == 5)
            viewModel.expiryCompleteEvent.onNext(AnalyticsEvent)

        viewModel.updateRegisterEnabled()
    }

}
