/*
 * Drives the consent method-channel handler through a fake delegate and a result that records each
 * reply as a string. Each test can then check both what reached the delegate and what was sent
 * back. The delegate keeps the saved lists, the last navigation listener and the ads-tracking flag
 * in fields that tests read after onMethodCall.
 */
package onboarding

import app.calratro.BindingsDelegate
import app.model.size.OnboardingOption.Companion.Gender
import app.model.size.OnboardingOption
import com.google.firebase.perf.metrics.Trace
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentMethodCallHandlerTest {

    /**
     * Replies keep their order in one list; error replies keep only the message, not the code.
     */
    private val replies = mutableListOf<String>()
    private val result = object : MethodChannel.Result {
        override fun success(result: Any?) { replies += "success:$result" }
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { replies += "error:$errorMessage" }
        override fun notImplemented() { replies += "notImplemented" }
    }
    /**
     * Stays null until saveOnboardingInfo runs; tests compare the whole Triple.
     */
    private var saved: Triple<List<String>, List<String>, Map<String, List<String>>>? = null
    /**
     * Captured so a test can call the listener later and see replies sent after onMethodCall
     * returned.
     */
    private var navigationListener: ((String) -> Unit)? = null
    /**
     * Stays null unless setAdsTrackingEnabled runs, so "not applied" differs from false.
     */
    private var adsTracking: Boolean? = null
    private val delegate = object : BindingsDelegate {
        override fun saveOnboardingInfo(interests: List<String>, products: List<String>, stores: Map<String, List<String>>) {
            saved = Triple(interests, products, stores)
        }
        override fun setNavigationListener(listener: (String) -> Unit) { navigationListener = listener }
        override fun setAdsTrackingEnabled(enabled: Boolean) { adsTracking = enabled }
        override fun getSessionId(): String = "session-1"
        override fun getVersion(): String = "9.9.9"
    }
    private val handler = ConsentMethodCallHandler(delegate, Trace("consent"))

    @Test
    fun onboardingCompletionSavesParsedListsAndMalformedJsonBecomesEmpty() {
        handler.onMethodCall(MethodCall("saveOnboardingCompletion", mapOf(
            "genderList" to "[\"MEN\"]", "categoryList" to "[oops", "fashionTasteMap" to "{\"MEN\":[\"clean\"]}")), result)
        // "[oops" cannot be parsed, so products arrive empty while the other entries parse, and
        // the call still succeeds.
        assertEquals(Triple(listOf("MEN"), emptyList<String>(), mapOf("MEN" to listOf("clean"))), saved)
        assertEquals(listOf("success:null"), replies)
    }

    @Test
    fun deviceHashIsAnsweredWhenTheListenerGetsAValueAndAnErrorWhenEmpty() {
        handler.onMethodCall(MethodCall("getDeviceHash", null), result)
        assertTrue(replies.isEmpty())
        navigationListener!!("hash1")
        navigationListener!!("")
        // Each listener call replies once: "hash1" succeeds, while the empty string becomes an
        // error.
        assertEquals(listOf("success:hash1", "error:DeviceHash is null or Empty"), replies)
    }

    @Test
    fun sessionIdIsAnsweredWithTheSessionIdNotTheVersion() {
        handler.onMethodCall(MethodCall("getSessionId", null), result)
        assertEquals(listOf("success:session-1"), replies)
    }

    @Test
    fun migrateConsentFlagIsAppliedOnlyWhenSent() {
        handler.onMethodCall(MethodCall("setShouldMigrateConsentFlag", emptyMap<String, Any>()), result)
        // With the key absent the delegate is not called, yet success is still replied.
        assertNull(adsTracking)
        handler.onMethodCall(MethodCall("setShouldMigrateConsentFlag", mapOf("shouldMigrateConsentFlag" to false)), result)
        assertEquals(false, adsTracking)
        assertEquals(listOf("success:null", "success:null"), replies)
    }

    @Test
    fun onboardingStylesFollowTheChosenGender() {
        // An unknown label falls back to WOMEN.
        assertEquals(Gender.WOMEN, Gender.fromGaLabel("unknown"))
        assertEquals(Gender.MEN, Gender.fromGaLabel("men"))
        assertTrue(OnboardingOption.getStylesForGender(Gender.KIDS).isEmpty())
        val menStyles = OnboardingOption.getStylesForGender(Gender.MEN).map { it.gaLabel }
        // MEN has five styles, none labelled "cute".
        assertEquals(5, menStyles.size)
        assertFalse("cute" in menStyles)
    }
}
