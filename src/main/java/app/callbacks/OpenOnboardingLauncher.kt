/*
 * Opens the onboarding activity with isOnboardingPage set, through the fragment's
 * onboardingLauncher, so the result goes to that launcher's callback.
 */
package app.callbacks

import android.content.Intent
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity
import app.events.AnalyticsEvent

class OpenOnboardingLauncher(private val fragment: FlutterSingleContainerFragment) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        val intent = Intent(fragment.requireContext(), OnboardingActivity::class.java)
        intent.putExtra("isOnboardingPage", true)
        fragment.onboardingLauncher.launch(intent)
    }
}
