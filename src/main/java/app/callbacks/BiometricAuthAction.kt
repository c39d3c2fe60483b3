/*
 * Shows a biometric prompt for the payment screen when an analytics event arrives. The adapter
 * passes the outcome to PaymentBiometricCallback, which updates the fragment's payment state.
 */
package app.callbacks

import androidx.biometric.BiometricPrompt
import app.models.BiometricCallbackAdapter
import com.dorritor.ja.catalogue.R
import app.events.AnalyticsEvent
import java.util.concurrent.Executors

class BiometricAuthAction(
    private val fragment: FlutterSingleContainerFragment
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        // A new single-thread executor is created on each call, so the prompt's callbacks run off
        // the main thread.
        val prompt = BiometricPrompt(
            fragment,
            Executors.newSingleThreadExecutor(),
            BiometricCallbackAdapter(PaymentBiometricCallback(fragment))
        )
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.getString(R.string.lib_payment_text_uqpay_biometricauthentication_title))
            .setDescription(fragment.getString(R.string.lib_payment_text_uqpay_biometricauthentication_description))
            .setConfirmationRequired(true)
            .setDeviceCredentialAllowed(true)
            .build()
        // Confirmation is required, and the device PIN or pattern is accepted as well as
        // biometrics.
        prompt.authenticate(promptInfo)
    }
}
