/*
 * Maps the outcomes of a biometric prompt onto the payment card screen. Success enables payment
 * and asks for a fresh payment QR code. An error or a cancel disables payment and requests
 * nothing.
 */
package app.paycard

import androidx.biometric.BiometricPrompt
import app.models.BiometricCallback
import logging.Logger2

class BiometricAuthCallback(private val fragment: PayCardFragment) : BiometricCallback {

    override fun onSuccess(result: BiometricPrompt.AuthenticationResult) {
        Logger2.log("PaymentCardFragment onAuthenticationSucceeded")
        // Set before the view model calls, so that ShowPaymentUpdater skips its
        // refreshQrCodeUnlocked step.
        fragment.skipModeReset = true
        fragment.viewModel.setPaymentEnabled(true)
        fragment.viewModel.loadPaymentQrCode(true)
    }

    override fun onError(errString: CharSequence) {
        Logger2.log("PaymentCardFragment　onAuthenticationError")
        fragment.viewModel.setPaymentEnabled(false)
    }

    override fun onCancel() {
        Logger2.log("PaymentCardFragment onAuthenticationFailed")
        fragment.viewModel.setPaymentEnabled(false)
    }
}
