/*
 * Immutable payment-method summary whose fields default to empty strings or false.
 */
package app.paycard

data class PaymentMethodNative(
    val maskedNumber: String = "",
    val paymentType: String = "",
    val cardBrand: String = "",
    val isAuthenticated: Boolean = false,
    val isAvailable: Boolean = false
)
