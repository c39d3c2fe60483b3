package app.forms

/**
 * Update the expiry text field with both text and cursor position
 */
internal class ExpiryTextSetter(private val fragment: CardRegistrationFragment) :
    (Pair<String, Int>) -> Unit {

    override fun invoke(textSelection: Pair<String, Int>) {
        // Failures while setting the text or the cursor are ignored here.
        runCatching {
            fragment.binding.expiryInput.setText(textSelection.first)
            fragment.binding.expiryInput.setSelection(textSelection.second)
        }
    }

}
