/*
 * Forwards BiometricPrompt events to a BiometricCallback: success passes its result, errors pass
 * only their message without the code, and a rejected attempt is reported through onCancel.
 */
package app.models

import androidx.biometric.BiometricPrompt

class BiometricCallbackAdapter(val callback: BiometricCallback) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        callback.onSuccess(result)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        callback.onError(errString)
    }

    override fun onAuthenticationFailed() {
        callback.onCancel()
    }
}
