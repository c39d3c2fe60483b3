/*
 * Receives a biometric prompt's outcome as success, error or cancellation.
 */
package app.models

import androidx.biometric.BiometricPrompt

interface BiometricCallback {
    fun onSuccess(result: BiometricPrompt.AuthenticationResult)
    fun onError(errString: CharSequence)
    fun onCancel()
}
