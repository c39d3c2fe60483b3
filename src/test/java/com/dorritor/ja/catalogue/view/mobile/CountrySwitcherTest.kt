/*
 * Starts CountrySwitcherFlutterActivity, then plays the Dart side of the main channel by
 * delivering an updateSelectedCountry call straight to the platform, recording the reply in
 * replies. Each test checks the activity started next and that the switcher finishes. The first
 * test also checks the stored region. The "from" argument decides whether onboarding or home comes
 * next.
 */
package com.dorritor.ja.catalogue.view.mobile

import android.content.Intent
import android.view.ViewGroup
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity
import io.flutter.embedding.android.FlutterView
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import jsbridge.FlutterChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Picking a country in the Flutter switcher: the choice is stored and the entry point decides where the app goes on. */
@RunWith(RobolectricTestRunner::class)
class CountrySwitcherTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * JUnit makes a fresh test instance for each test method, so replies starts empty in every
     * test.
     */
    private val replies = mutableListOf<String>()
    /**
     * Each channel reply becomes a string, so a test can assert the exact sequence, for example a
     * single "success".
     */
    private val result = object : MethodChannel.Result {
        override fun success(result: Any?) { replies += "success" }
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { replies += "error:$errorMessage" }
        override fun notImplemented() { replies += "notImplemented" }
    }

    private fun switcherPicks(country: String, from: String): CountrySwitcherFlutterActivity {
        val activity = Robolectric.buildActivity(CountrySwitcherFlutterActivity::class.java,
            Intent(app, CountrySwitcherFlutterActivity::class.java)).setup().get()
        // The call arrives as if Dart had sent it on the main channel, and result receives the
        // handler's reply.
        activity.provideFlutterEngine(activity).c.d.deliverToPlatform(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName,
            MethodCall("updateSelectedCountry", mapOf("countryCode" to country, "languageCode" to "ja", "from" to from)), result)
        return activity
    }

    @Test
    fun aCountryPickedDuringOnboardingIsStoredAndOnboardingStartsAfresh() {
        val activity = switcherPicks("jp", "onboarding")

        // The switcher is a Flutter activity: it shows the Flutter view of its engine.
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is FlutterView)
        assertEquals(listOf("success"), replies)
        assertEquals("jp", app.regionPreferences.getRegion().code)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingFlutterActivity::class.java.name, next.component?.className)
        // The flags must equal exactly NEW_TASK or CLEAR_TASK, so onboarding starts a fresh task
        // with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        // With true as the default, this passes only when register_token is present and set to
        // false.
        assertFalse(next.getBooleanExtra("register_token", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun afterWithdrawalThePickedCountryOpensHome() {
        val activity = switcherPicks("jp", "withdraw")

        // With from set to "withdraw", the same pick leads to home instead of onboarding.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
