/*
 * Turns biometric prompt results into CardSettingFragment view model state. Success turns the
 * enabled state on and ends processing. An error or a cancel sets processing and drops the
 * fragment's cancellation signal.
 */
package payment

import androidx.biometric.BiometricPrompt
import logging.Logger2
import app.models.BiometricCallback as AuthenticationListener

class BiometricCallback(
    val fragment: CardSettingFragment
) : AuthenticationListener {
    override fun onSuccess(result: BiometricPrompt.AuthenticationResult) {
        Logger2.debug("CardSettingFragment onAuthenticationSucceeded")
        fragment.viewModel.enabledState.set(true)
        fragment.viewModel.setProcessing(false)
    }

    override fun onError(errString: CharSequence) {
        Logger2.debug("CardSettingFragment　onAuthenticationError")
        fragment.viewModel.setProcessing(true)
        // The cancel and the clear both run on the UI thread. Once the field is null, a repeat
        // call finds no signal and does nothing.
        fragment.requireActivity().runOnUiThread {
            fragment.cancellationSignal?.cancel()
            fragment.cancellationSignal = null
        }
    }

    override fun onCancel() {
        Logger2.debug("CardSettingFragment onAuthenticationFailed")
        fragment.viewModel.setProcessing(true)
        fragment.requireActivity().runOnUiThread {
            fragment.cancellationSignal?.cancel()
            fragment.cancellationSignal = null
        }
    }
}
