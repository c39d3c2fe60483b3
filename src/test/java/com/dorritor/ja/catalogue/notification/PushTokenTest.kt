/*
 * Checks that the device's push token reaches the backend across starts, reading the backend's
 * message list to see which token it holds. Tests set device state beforehand, either in
 * Firebase's stored token, in the app's preferences or on the backend through its device auth
 * endpoint, then start the app through LocalBackend. Because App registers a token only after five
 * quiet seconds, every test waits by polling or by a fixed wait while idling the main looper. The
 * class rule keeps one backend for all tests, so each test writes the state it relies on.
 */
package com.dorritor.ja.catalogue.notification

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.action.AppPreferences
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The device's push token at the start: the start's token fetch hands a new one to App, which registers it. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    /**
     * A per-test rule instance; an uncaught error in a test makes that test fail.
     */
    @get:Rule val noUncaught = host.NoUncaughtExceptions()

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The token that the backend stand-in holds for this device (its message list reports it). */
    private fun backendToken(): String? = JSONObject(URL("${LocalBackend.url}jp/api/native-app/v5/ja/messages").readText())
        .getJSONObject("result").optString("deviceToken").ifEmpty { null }

    @Test
    fun aNewTokenFoundByTheStartReachesTheBackend() {
        // Firebase keeps its default app and messaging's token store per process (a test's earlier App made them);
        // this App's are made again, as App makes them at start.
        FirebaseApp.clearInstancesForTest()
        FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
        FirebaseApp.initializeApp(app)
        // A device that kept the old app's token, and whose Firebase messaging holds a newer one (as it stores it
        // before calling onNewToken).
        (app.commonPreferences as AppPreferences).legacyPrefs.edit().putString("key_fcm_token", "gu-old").commit()
        val token = JSONObject().put("token", "fcm-new").put("appVersion", "55").put("timestamp", System.currentTimeMillis())
        // Written with commit, so the stored token is on disk before the start reads it.
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|000000000000|*", token.toString()).commit()

        LocalBackend.startApp(app)
        // App registers a new token after five quiet seconds.
        repeat(150) { if (backendToken() != "fcm-new") { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("fcm-new", backendToken())
    }

    @Test
    fun aNewTokenGivenAfterTheStartIsRegisteredByTheNextStart() {
        // This test enqueues work, so WorkManager is rebuilt from this App first.
        dropWorkManager()
        LocalBackend.startApp(app)
        // Up to 100 waits of 50 ms, about 5 s, for the start's device auth to store the device
        // hash.
        repeat(100) { if (app.accountPreferences.getDeviceHash() == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }

        // Messaging hands the registered device a new token; FcmWorker keeps it (the device has its hash already).
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("fcm-later")
        // single throws unless exactly one work exists under the name.
        val job = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("firebase token job").get().single().state }
        repeat(200) { if (!job().isFinished) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(WorkInfo.State.SUCCEEDED, job())

        // The next start's FCM registration hands the kept token to App, which registers it after five quiet seconds.
        app.startUseCase.reset()
        app.startUseCase.start(false)
        repeat(150) { if (backendToken() != "fcm-later") { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("fcm-later", backendToken())
    }

    /** What an earlier start on this device (the Android ID that startApp gives) left: the backend knows its hashes, which the app keeps. */
    private fun aDeviceStartedBefore() {
        val deviceHash = "WwZEeqeMMQa9RwrUWXaFbKx210gek0vNvQfDI2AEkRw="
        // The login hash begins with the Android ID used elsewhere in these tests.
        val loginHash = "a1b2c3d4e5f60718-1-2-2"
        (URL("${LocalBackend.url}jp/api/native-app/v5/ja/devices/auth").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(JSONObject().put("deviceHash", deviceHash).put("loginHash", loginHash).toString().toByteArray()) }
            // Reading responseCode makes the request go out; the value is not used.
            responseCode
        }
        // The app reads the same hashes from its account preferences, so the restart sees a device
        // it already knows.
        app.getSharedPreferences("account_data", 0).edit().putString("pref_key_device_hash", deviceHash)
            .putString("pref_key_login_hash", loginHash).commit()
    }

    @Test
    fun aSignedInRestartRegistersTheTokenMessagingGave() {
        // Before this start the member signed in (the login page's code exchange), and FcmWorker kept the token that
        // messaging then handed the device.
        aDeviceStartedBefore()
        LocalBackend.signIn(app)
        (app.commonPreferences as AppPreferences).setFcmToken("fcm-member")

        // The restart's device auth keeps the device's own values: the token registered is the one messaging gave. The
        // wait covers App's registration, five quiet seconds after the start.
        LocalBackend.startApp(app)
        val started = System.currentTimeMillis()
        // Unlike the polls above, this waits the full 6 s, a second past the five-second delay,
        // idling every 50 ms.
        while (System.currentTimeMillis() - started < 6000) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("fcm-member", backendToken())
    }

    @Test
    fun aRestartWithNoTokenRegisteredPostsTheDeviceAgain() {
        // No push token was ever registered, so the backend has no message device for this one.
        aDeviceStartedBefore()
        val prefs = (app.commonPreferences as AppPreferences).prefs
        // The stored offer code is the sign read at the end: it is cleared when the device is
        // posted again.
        prefs.edit().putString("pref_key_offer_code", "offer-1").commit()

        // The start moves the message device to the member; the backend knows none for the old hash (404), so the
        // device is posted again and the offer cleared, instead of the error ending the app (the rule fails the test
        // on an uncaught error). The wait covers App's registration, five quiet seconds after the start.
        LocalBackend.startApp(app)
        val started = System.currentTimeMillis()
        while (System.currentTimeMillis() - started < 6000) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(prefs.contains("pref_key_offer_code"))
    }
}
