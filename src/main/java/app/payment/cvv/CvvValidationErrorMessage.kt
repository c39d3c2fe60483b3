/*
 * Builds web bridge commands that send one CVV validation error message key to the webapp; each
 * nested object fixes a different key, and all of them share the same command name.
 */
package app.payment.cvv

/**
 * Commands that send a CVV validation error message to the webapp
 */
internal sealed class CvvValidationErrorMessage(
    private val messageKey: String
) : WebBridgeCommand {
    override val name: String = "receiveCvvValidationErrorMessage"

    /**
     * Wraps the single key in a list, so the webapp always receives a one-element messages array.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "messages" to listOf(messageKey)
        )

    object GeneralErrorMessage : CvvValidationErrorMessage("text_app_error_general")
    object Cvv5TimesErrorMessage : CvvValidationErrorMessage("text_uqpay_error_cvv_input_5_times_description_02")
    object InvalidCvvErrorMessage : CvvValidationErrorMessage("text_error_invalid_cvv")
}
