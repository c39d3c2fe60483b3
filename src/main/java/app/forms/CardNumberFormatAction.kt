/*
 * Reformats the card number on each change event. It detects the brand from the bound text, builds
 * the brand's formatted form, moves the cursor around inserted spaces, and publishes the invalid
 * flag, brand image, text-and-cursor pair and completion event through the view model.
 * formattedCardNumber keeps the previous pass's result, which the next pass compares with to tell
 * typing from deleting.
 */
package app.forms

import app.events.AnalyticsEvent

internal class CardNumberFormatAction(private val fragment: CardRegistrationFragment) :
    (AnalyticsEvent) -> Unit {

    override fun invoke(update: AnalyticsEvent) {
        val viewModel = fragment.viewModel
        var cursorPosition = fragment.binding.cardNumberInput.selectionStart
        val rawText = viewModel.cardNumber.get() ?: ""

        var brand = CardBrand.of(rawText)
        val maxLength = brand.numberLength
        val fullFormattedText = brand.getFormattedNumber(rawText)
        // The text is capped at the brand's numberLength; shorter text is kept whole.
        var formattedText = fullFormattedText.substring(0, if (maxLength <= fullFormattedText.length) maxLength else fullFormattedText.length)

        val rawTextLength = rawText.length

        val oldTempText = viewModel.formattedCardNumber
        val oldTempTextLength = oldTempText.length

        val lastInput = (cursorPosition .. cursorPosition)

        // A cursor at or past the raw end means appending, so it jumps to the formatted end.
        // Growth onto a space steps past it. A deletion landing on a space also removes the
        // character before it and reformats: cursor 5 becomes 4 and raw index 4 is dropped.
        if(rawTextLength <= cursorPosition )
            cursorPosition = formattedText.length
        else if (oldTempTextLength < rawTextLength && formattedText.slice(lastInput) == " ")
            cursorPosition++
        else if (oldTempTextLength > rawTextLength && formattedText.slice(lastInput) == " ") {
            cursorPosition--
            formattedText = rawText.removeRange(cursorPosition, cursorPosition+1)
            brand = CardBrand.of(formattedText)
            formattedText = brand.getFormattedNumber(formattedText)
        }
        viewModel.formattedCardNumber = formattedText


        // Short entries are never flagged; from 7 formatted characters on, an unknown brand marks
        // the number invalid.
        if (formattedText.length >= 7)
            viewModel.cardNumberInvalid.set(brand == CardBrand.UNKNOWN)
        else
            viewModel.cardNumberInvalid.set(false)

        val brandImage = brand.imageRes

        viewModel.cardBrandImageRes.set(brandImage)

        // A pass whose text is already formatted sends no new text to the field.
        if (rawText != formattedText)
            viewModel.cardNumberSelectionEvent.onNext(Pair(formattedText, cursorPosition))

        if (formattedText.length == maxLength)
            viewModel.cardNumberCompleteEvent.onNext(AnalyticsEvent)

        viewModel.updateRegisterEnabled()
    }

}
