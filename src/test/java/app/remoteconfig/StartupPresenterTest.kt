/*
 * Robolectric tests of the app-wide start checks, run against a local backend stub whose remote
 * config has maintenance switched on. Each test changes preferences or the shared remote-config
 * JSON. It then triggers the start use case's status check through dismiss() or
 * LocalBackend.startApp, and polls the main looper for the activity the check started. Because
 * data is a companion-level object that the class rule also serves, a value set by one test stays
 * in place for later ones. Each test therefore sets the threshold it relies on before the check
 * runs.
 */
package app.remoteconfig

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import app.callbacks.FlutterSingleContainerFragment
import app.withdrawal.WithdrawalFragment
import backendstub.BackendServer
import backendstub.LocalBackend
import backendstub.LocalBackendRule
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import jsbridge.FlutterChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app-wide gates: the start use case's status check opens the gate screen the status calls for. */
@RunWith(RobolectricTestRunner::class)
class StartupPresenterTest {

    companion object {
        /** The backend's remote config has maintenance on; each test sets its threshold. */
        val data = BackendServer.loadData().apply { getAsJsonObject("remoteConfig").addProperty("isMaintenanceMode", true) }
        @ClassRule @JvmField val backend = LocalBackendRule { data }
    }

    /**
     * A getter, so each access reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The check runs on the IO scheduler and opens the screen on the main thread. */
    private fun startedAfterCheck(): Intent? {
        // Up to 100 rounds of 20 ms, about two seconds, draining the main looper each time. It
        // returns the first activity started, or null when none appeared, which is how a test
        // shows that no gate screen opened.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aDeviceHashLeftByTheOldAppThatTheBackendRefusesIsTheStartsErrorAfterItsCrashlyticsReport() {
        // The old hash's channel-uid migration is refused (401); DevicesAuthRepository reports it to Crashlytics first.
        app.commonPreferences.setOldDeviceHash("old-app-hash")
        // Subscribes to the states before the start, so an error emitted during the start is
        // recorded; each state is reduced to its throwable.
        val errors = (app.startUseCase as StartupPresenter).states().map { it.throwable }.test()
        LocalBackend.startApp(app)
        // Sleeps and drains only while no value has arrived, for at most 100 rounds.
        repeat(100) { if (errors.valueCount() == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // single() fails unless exactly one error arrived; it must be a SpaException carrying the
        // refused status.
        assertEquals(401, (errors.values().single() as com.quamenix.data.common.SpaException).statusCode)
    }

    @Test
    fun withdrawnAccountOpensTheWithdrawnScreenInAFreshTask() {
        // The stored withdrawn flag is what the check reads; dismiss() makes it run again.
        app.accountPreferences.setWithdrawn(true)
        app.startUseCase.dismiss()

        val next = startedAfterCheck()!!
        assertEquals(WithdrawnActivity::class.java.name, next.component?.className)
        // The flags are compared exactly, so the screen must start a new task that clears the old
        // one and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun maintenanceFromTheBackendsRemoteConfigBlocksOnlyVersionsBelowItsThreshold() {
        LocalBackend.startApp(app)
        // A stored session (a sign-in, or the home page's saveSessionId): the status check reads remote config then.
        app.accountPreferences.sessionId = "sess-42"
        val remoteConfig = data.getAsJsonObject("remoteConfig")
        // The app is version 180: a threshold of 180 lets it through.
        remoteConfig.addProperty("maintenanceDisabledAppVersion", 180)
        app.startUseCase.dismiss()
        // At a threshold equal to the app's version, 180, the check starts no activity within the
        // polling window.
        assertNull(startedAfterCheck())

        // 181 is above the version, so the check must now block; the text and link are read by the
        // screen it opens.
        remoteConfig.addProperty("maintenanceDisabledAppVersion", 181)
        remoteConfig.addProperty("maintenanceText", "Closed for stock-taking")
        remoteConfig.addProperty("maintenanceUrl", "https://status.example/maintenance")
        app.startUseCase.dismiss()
        val next = startedAfterCheck()!!
        assertEquals(MaintenanceModeActivity::class.java.name, next.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        // The screen, with a link to open, shows the remote text.
        val screen = Robolectric.buildActivity(MaintenanceModeActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = ArrayList<String>()
        // Collects, depth first, the text of every TextView under the given view.
        fun walk(v: View) { if (v is TextView) texts += v.text.toString(); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(screen.window.decorView)
        assertTrue(texts.contains("Closed for stock-taking"))
        // Its card draws the guest number that this device got at its start (4, 4, 5 digits), which another device's start doesn't get.
        val number = texts.single { it.matches(Regex("\\d{4} \\d{4} \\d{5}")) }.replace(" ", "")
        // Posts another device's hashes straight to the stub's device-auth endpoint and reads
        // result.guestMemberId from the JSON reply, for comparison with the number on the card
        // once its spaces are removed.
        val other = (java.net.URL("${backend.url}jp/api/native-app/v5/ja/devices/auth").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("""{"deviceHash":"Q2sOtherDevice9s","loginHash":"9f8e7d6c5b4a3210-1-2-2"}""".toByteArray()) }
            JSONObject(inputStream.reader().readText()).getJSONObject("result").getString("guestMemberId")
        }
        assertNotEquals(number, other)
    }

    @Test
    fun theWithdrawalScreensButtonWithdrawsOnceItsBoxIsTickedAndOpensTheWithdrawnScreen() {
        // Maintenance lets this version through (the member's session makes the status check read it).
        data.getAsJsonObject("remoteConfig").addProperty("maintenanceDisabledAppVersion", 180)
        LocalBackend.startApp(app)
        // The member signs in: withdrawal deletes a member's account.
        LocalBackend.signIn(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every activity started during setup, so the later null check sees only starts
        // caused by the withdrawal call.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The home page's withdrawal call (its Dart side) opens the withdrawal screen.
        val page = home.tracker.currentFrag as FlutterSingleContainerFragment
        // Delivers the call to the engine's platform side on the main channel, as the Dart side
        // would; the result callback ignores the reply.
        page.flutterEngineHolder.engine.c.d.deliverToPlatform(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName, MethodCall("proceedWithdrawal", null),
            object : MethodChannel.Result { override fun success(r: Any?) {}; override fun error(c: String, m: String?, d: Any?) {}; override fun notImplemented() {} })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.tracker.currentFrag is WithdrawalFragment)
        // The withdrawal screen is a fragment inside home, so no activity starts for it.
        assertNull(shadowOf(app).nextStartedActivity)
        val controls = mutableListOf<View>()
        // CheckBox is a Button subclass, so this list holds both the box and the action button,
        // which the next lines tell apart.
        fun walk(v: View) { if (v is Button) controls += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(home.tracker.currentFrag!!.requireView())
        val button = controls.single { it !is CheckBox }
        // The action button starts disabled until the box is ticked.
        assertFalse(button.isEnabled)

        controls.single { it is CheckBox }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isEnabled)
        button.performClick()
        // The withdrawal request runs off the main thread, so the same polling waits for the
        // withdrawn screen.
        val next = startedAfterCheck()!!
        assertEquals(WithdrawnActivity::class.java.name, next.component?.className)
        // The withdrawn flag is stored as well as the screen being opened.
        assertTrue(app.accountPreferences.getWithdrawn())
    }
}
