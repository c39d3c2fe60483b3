/*
 * Starts the onboarding activity with the isLandingPage extra set to true, using plain
 * startActivity, so no result comes back to the fragment.
 */
package app.callbacks

import android.content.Intent
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity
import app.events.AnalyticsEvent

class OpenLandingPageLauncher(private val fragment: FlutterSingleContainerFragment) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        val intent = Intent(fragment.requireContext(), OnboardingActivity::class.java)
        intent.putExtra("isLandingPage", true)
        fragment.startActivity(intent)
    }
}
