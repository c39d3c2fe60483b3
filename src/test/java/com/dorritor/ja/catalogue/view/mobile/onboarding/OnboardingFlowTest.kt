/*
 * Opens OnboardingFlutterActivity and plays the Dart side of the main channel, recording each
 * reply in replies. A saveOnboardingCompletion call finishes onboarding. With no data on the start
 * intent, home comes next, marked as coming from onboarding. With a link as data, the link goes on
 * to DeepLinkActivity in a new, cleared task. A consent continue call is answered once the main
 * looper runs.
 */
package com.dorritor.ja.catalogue.view.mobile.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import jsbridge.FlutterChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** First run: completing onboarding opens home, or the deep link the app was opened with. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val replies = mutableListOf<String>()
    private val result = object : MethodChannel.Result {
        override fun success(result: Any?) { replies += "success" }
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { replies += "error:$errorMessage" }
        override fun notImplemented() { replies += "notImplemented" }
    }
    /**
     * The lists and map are passed as JSON text, not as channel lists and maps.
     */
    private val completion = MethodCall("saveOnboardingCompletion",
        mapOf("genderList" to "[\"MEN\"]", "categoryList" to "[]", "fashionTasteMap" to "{}"))

    private fun onboarding(intent: Intent) = Robolectric.buildActivity(OnboardingFlutterActivity::class.java, intent).setup().get()

    /**
     * Delivers the call as if Dart had sent it on the main channel, and result records the reply
     * into replies.
     */
    private fun OnboardingFlutterActivity.flutterCalls(call: MethodCall) = flutterHost.engine.c.d
        .deliverToPlatform(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName, call, result)

    @Test
    fun completingOnboardingOpensHomeAsFirstLaunch() {
        val activity = onboarding(Intent(app, OnboardingFlutterActivity::class.java))
        activity.flutterCalls(completion)

        assertEquals(listOf("success"), replies)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // With false as the default, this passes only when fromOnboarding is present and true.
        assertTrue(next.getBooleanExtra("fromOnboarding", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theConsentPagesContinueIsAnsweredOnceTheServicesStart() {
        val activity = onboarding(Intent(app, OnboardingFlutterActivity::class.java))
        activity.flutterCalls(MethodCall("ccpaContinueButtonClick", null))
        // Idling runs the main-looper work the answer waits on, and only then is success recorded.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("success"), replies)
    }

    @Test
    fun completingOnboardingForwardsThePendingDeepLink() {
        val link = Uri.parse("https://www.shop-one.example/jp/ja/products/E123456-000")
        val activity = onboarding(Intent(app, OnboardingFlutterActivity::class.java).setData(link))
        activity.flutterCalls(completion)

        val next = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, next.component?.className)
        assertEquals(link, next.data)
        // Exactly NEW_TASK and CLEAR_TASK, so the link opens as the only screen of a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(activity.isFinishing)
    }
}
