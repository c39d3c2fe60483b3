/*
 * Drives FlutterMethodCallHandler the way Flutter's engine would: each call is a MethodCall
 * delivered to the platform side of the main channel, and a Reply records the one answer it gets.
 * The first tests bind the handler to a bare DartMessenger and a recording BindingsDelegate, so
 * arguments can be checked as the host receives them. The later tests build real onboarding and
 * country switcher activities with Robolectric and deliver calls through their engines. Those
 * tests check permission prompts, back handling, started activities and finishing.
 */
package app.calratro

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.os.Looper
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
import com.google.firebase.perf.metrics.Trace
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import jsbridge.FlutterChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask

@RunWith(RobolectricTestRunner::class)
class FlutterMethodCallHandlerTest {

    /** Records the one answer a call gets. */
    private class Reply : MethodChannel.Result {
        /**
         * Which Result callback ran last: "success", "error" or "notImplemented"; null until the
         * handler answers.
         */
        var answer: String? = null
        /**
         * Holds the success payload, or the message on error; it stays null on notImplemented, so
         * tests check answer before value.
         */
        var value: Any? = null
        override fun success(result: Any?) { answer = "success"; value = result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error"; value = errorMessage }
        override fun notImplemented() { answer = "notImplemented" }
    }

    /**
     * A BindingsDelegate that records calls instead of navigating or persisting, so each test can
     * inspect what the handler forwarded.
     */
    private class Host : BindingsDelegate {
        /**
         * Holds one entry per openPdp call, with its five arguments in parameter order; an absent
         * optional argument shows as null.
         */
        val opened = mutableListOf<List<String?>>()
        var stored: String? = null
        /**
         * Only "promo" is known; any other key reads as null, which the handler answers as an
         * error.
         */
        val config = mapOf("promo" to "on")
        /**
         * Null until a test sets it; the callback below runs before getVersionText returns, so the
         * reply is complete when call() comes back.
         */
        var versionText: String? = null
        override fun openPdp(productId: String, colorDisplayCode: String?, priceGroupSeq: String?, sizeDisplayCode: String?, lengthDisplayCode: String?) {
            opened += listOf(productId, colorDisplayCode, priceGroupSeq, sizeDisplayCode, lengthDisplayCode)
        }
        override fun saveSessionId(sessionId: String) { stored = sessionId }
        override fun getSessionId(): String? = stored
        override fun getRemoteConfig(key: String): Any? = config[key]
        override fun getVersionText(callback: BridgeApi.VersionTextCallback) = callback.onVersionText(versionText)
    }

    /**
     * JUnit makes a new instance for every test method, so the messenger and host are fresh each
     * time and no recorded state carries over.
     */
    private val messenger = DartMessenger()
    private val host = Host()

    @Before
    fun attach() {
        // Binds a new handler on the main channel before each test; a call on any other channel
        // name finds no handler on this messenger.
        MethodChannel(messenger, FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName)
            .setMethodCallHandler(FlutterMethodCallHandler(host, Trace("test")))
    }

    /**
     * Tests read the returned Reply at once without idling the looper, so they depend on the
     * handler answering during the delivery.
     */
    private fun call(method: String, args: Any?): Reply = Reply().also {
        messenger.deliverToPlatform(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName, MethodCall(method, args), it)
    }

    @Test
    fun openPdpForwardsArgumentsAndSkipsNavigationWithoutProductId() {
        // The map leaves out size and length codes, so the recorded list ends in two nulls.
        val reply = call("openPDP", mapOf("productId" to "E123", "colorDisplayCode" to "09", "priceGroupSeq" to "00"))
        assertEquals("success", reply.answer)
        assertEquals(listOf("E123", "09", "00", null, null), host.opened.single())

        // Without productId the call still succeeds, but openPdp is not reached: the list keeps
        // its single entry.
        assertEquals("success", call("openPDP", mapOf("colorDisplayCode" to "09")).answer)
        assertEquals(1, host.opened.size)
    }

    @Test
    fun sessionIdIsStoredOnlyWhenNonEmptyAndMissingIdIsAnError() {
        // Nothing is stored yet, so getSessionId answers an error rather than success with null.
        assertEquals("error", call("getSessionId", null).answer)
        // An empty id is refused before saveSessionId is reached, as the null stored value
        // confirms.
        assertEquals("error", call("saveSessionId", mapOf("sessionId" to "")).answer)
        assertNull(host.stored)

        assertEquals("success", call("saveSessionId", mapOf("sessionId" to "s-1")).answer)
        val reply = call("getSessionId", null)
        assertEquals("success", reply.answer)
        assertEquals("s-1", reply.value)
    }

    @Test
    fun remoteConfigTakesBareKeyAndReportsUnknownKeyAsError() {
        // The argument is the key itself as a String, not a map holding it.
        val reply = call("getRemoteConfig", "promo")
        assertEquals("success", reply.answer)
        assertEquals("on", reply.value)
        assertEquals("error", call("getRemoteConfig", "missing").answer)
    }

    @Test
    fun versionTextIsAnsweredAsynchronouslyAndEmptyIsAnError() {
        // An empty version text counts as no answer; the same call succeeds once the text is
        // non-empty.
        host.versionText = ""
        assertEquals("error", call("getVersionText", null).answer)
        host.versionText = "1.2.3"
        assertEquals("1.2.3", call("getVersionText", null).value)
    }

    @Test
    fun aFlutterErrorOnTheCrashChannelIsRecordedAndAnswered() {
        val app = RuntimeEnvironment.getApplication()
        // A real activity is built so that the call reaches the crash channel handler that comes
        // with this activity's engine.
        val onboarding = Robolectric.buildActivity(OnboardingFlutterActivity::class.java, Intent(app, OnboardingFlutterActivity::class.java)).setup().get()
        val reply = Reply()
        // One Dart stack frame in the shape the recordError payload lists it, with every value a
        // string, the line number included.
        val frame = mapOf("class" to "HomePage", "method" to "build", "file" to "home.dart", "line" to "12")
        onboarding.flutterHost.engine.c.d.deliverToPlatform(FlutterChannel.FLUTTER_FIREBASE_CRASHLYTICS_CHANNEL.channelName,
            MethodCall("Crashlytics#recordError", mapOf("exception" to "StateError", "reason" to "in build", "fatal" to true, "stackTraceElements" to listOf(frame))), reply)
        assertEquals("success", reply.answer)
    }

    @Test
    fun onboardingAnswersFlutterLocationRequestFromThePermissionPrompt() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted before the activity is built, so the request
        // resolves as granted with no prompt left waiting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val onboarding = Robolectric.buildActivity(OnboardingFlutterActivity::class.java, Intent(app, OnboardingFlutterActivity::class.java)).setup().get()
        val reply = Reply()
        onboarding.flutterHost.engine.c.d.deliverToPlatform(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName,
            MethodCall("requestPermission", mapOf("type" to "location")), reply)
        // The answer arrives only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("success", reply.answer)
        assertEquals(true, reply.value)
    }

    @Test
    fun onboardingHandsBackToFlutterOnlyOnceFlutterTurnsNativeBackOff() {
        val app = RuntimeEnvironment.getApplication()
        val onboarding = Robolectric.buildActivity(OnboardingFlutterActivity::class.java, Intent(app, OnboardingFlutterActivity::class.java)).setup().get()
        val messenger = onboarding.flutterHost.engine.c.d
        val sent = mutableListOf<String>()
        // Registers a Dart-side handler that records every method the platform sends on the main
        // channel and answers each with success.
        messenger.setDartHandler(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName) { call, result -> sent += call.method; result.success(null) }
        // Native back is still enabled, so the press is handled on the platform side and nothing
        // goes to Dart.
        onboarding.onBackPressedDispatcher.onBackPressed()
        assertEquals(emptyList<String>(), sent)

        // Dart turns native back off; from here on a back press is forwarded to it.
        messenger.deliverToPlatform(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName, MethodCall("toggleNativeSystemBack", mapOf("enable" to false)), Reply())
        onboarding.onBackPressedDispatcher.onBackPressed()
        // The forwarded call only shows up in sent once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onBackPressedInFlutterSubPage"), sent)
    }

    @Test
    fun countrySwitcherAnswersFlutterConsentStartWithTheConsentSdkOutcome() {
        val app = RuntimeEnvironment.getApplication()
        val switcher = Robolectric.buildActivity(CountrySwitcherFlutterActivity::class.java, Intent(app, CountrySwitcherFlutterActivity::class.java)).setup().get()
        val reply = Reply()
        switcher.provideFlutterEngine(switcher).c.d.deliverToPlatform(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName, MethodCall("startOTSDK", null), reply)
        // The consent server can't be reached here, so the start fails and Flutter hears so.
        assertEquals("error", reply.answer)
    }

    @Test
    fun countrySwitcherOpensFlutterLinkAsAWebPage() {
        val app = RuntimeEnvironment.getApplication()
        val switcher = Robolectric.buildActivity(CountrySwitcherFlutterActivity::class.java, Intent(app, CountrySwitcherFlutterActivity::class.java)).setup().get()
        val link = "https://www.shop-one.example/jp/ja/help"
        switcher.provideFlutterEngine(switcher).c.d.deliverToPlatform(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName,
            MethodCall("openRoute", mapOf("url" to link, "title" to "Help")), Reply())
        // Robolectric records the started intent instead of launching it; the test checks its
        // target class and that the link passes unchanged under key_request_url.
        val page = shadowOf(switcher).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(link, page.getStringExtra("key_request_url"))
    }

    @Test
    fun countrySwitcherOpenedOverAnotherScreenClosesWhenFlutterGoesBack() {
        val app = RuntimeEnvironment.getApplication()
        val switcher = Robolectric.buildActivity(CountrySwitcherFlutterActivity::class.java, Intent(app, CountrySwitcherFlutterActivity::class.java)).setup().get()
        // Its task holds the screen it was opened from as well.
        val task = ShadowAppTask.newInstance()
        // numActivities 2 under the switcher's own taskId, installed as the ActivityManager's app
        // tasks, reports another activity under the switcher in the same task.
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { taskId = switcher.taskId; numActivities = 2 })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        switcher.provideFlutterEngine(switcher).c.d.deliverToPlatform(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName, MethodCall("backToPreviousPage", null), Reply())
        assertTrue(switcher.isFinishing)
    }

    @Test
    fun unknownOrMiscasedMethodAndMissingPermissionTypeAreRejected() {
        // An unknown name gets notImplemented, not an error.
        assertEquals("notImplemented", call("noSuchMethod", null).answer)
        // Method names match case-sensitively: OPENPDP is not openPDP, and the host records
        // nothing.
        assertEquals("notImplemented", call("OPENPDP", mapOf("productId" to "E1")).answer)
        assertEquals(0, host.opened.size)
        // requestPermission needs a type entry; an empty map is answered with an error.
        assertEquals("error", call("requestPermission", emptyMap<String, Any>()).answer)
    }
}
