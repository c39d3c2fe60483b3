package app.forms

/**
 * Update the card-number text field with both text and cursor position
 */
internal class CardNumberTextSetter(private val fragment: CardRegistrationFragment) :
    (Pair<String, Int>) -> Unit {

    override fun invoke(textSelection: Pair<String, Int>) {
        // Any exception from setText or setSelection, such as an out-of-range cursor, is
        // swallowed.
        runCatching {
            fragment.binding.cardNumberInput.setText(textSelection.first)
            fragment.binding.cardNumberInput.setSelection(textSelection.second)
        }
    }

}
