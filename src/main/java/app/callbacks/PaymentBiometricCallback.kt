/*
 * Applies the biometric prompt's outcome to the payment card. Success marks the fragment
 * authenticated, enables payment and reloads the QR code; an error or a cancel disables payment.
 */
package app.callbacks

import androidx.biometric.BiometricPrompt
import app.models.BiometricCallback
import logging.Logger2

class PaymentBiometricCallback(private val fragment: FlutterSingleContainerFragment) : BiometricCallback {
    override fun onSuccess(result: BiometricPrompt.AuthenticationResult) {
        Logger2.debug("PaymentCardFragment onAuthenticationSucceeded")
        // Setting this before the load means OnLongValueAction no longer refreshes the unlocked QR
        // code.
        fragment.biometricAuthenticated = true
        fragment.paymentCardViewModel.setPaymentEnabled(true)
        fragment.paymentCardViewModel.loadPaymentQrCode(true)
    }

    override fun onError(errString: CharSequence) {
        Logger2.debug("PaymentCardFragment　onAuthenticationError")
        fragment.paymentCardViewModel.setPaymentEnabled(false)
    }

    override fun onCancel() {
        Logger2.debug("PaymentCardFragment onAuthenticationFailed")
        fragment.paymentCardViewModel.setPaymentEnabled(false)
    }
}
