/*
 * A JUnit rule starts BackendServer on a free local port before a test class and stops it
 * afterwards. LocalBackend, the object test classes register as their class rule, uses that rule.
 * While the server runs, the backend.url system property points the app at it. startApp, signIn
 * and leaveTheWallet then drive the app or the server, and all of them rely on before having run.
 */
package backendstub

import android.os.Looper
import android.provider.Settings
import app.injection.ApplicationComponent
import com.dorritor.ja.catalogue.App
import com.google.gson.JsonObject
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in serving [data] (read at each start) on a free local port for one test class (its class rule),
 * with the app's "backend.url" setting pointed at it. A test class that sets the backend's answers (the remote config
 * values in "remoteConfig") hands in its own copy of the data file, BackendServer.loadData(), changed.
 */
open class LocalBackendRule(private val data: () -> JsonObject) : ExternalResource() {
    /**
     * Null outside the rule's lifetime, where reading url throws.
     */
    private var server: BackendServer? = null

    val url: String get() = server!!.baseUrl()

    override fun before() {
        // Port 0 lets the system choose a free port. data() is called here, so each start reads
        // the data afresh.
        server = BackendServer.start(0, data())
        // Set only after the server is up, so while tests run the property always names a live
        // address.
        System.setProperty("backend.url", url)
    }

    override fun after() {
        // Cleared before the server stops, so nothing reads the address of a stopped server.
        System.clearProperty("backend.url")
        server?.stop()
        server = null
    }
}

/** The backend stand-in with the data file as it is. */
object LocalBackend : LocalBackendRule(BackendServer::loadData) {
    /**
     * What a device and the country switcher leave behind before home shows its tabs: an Android ID (the start flow's
     * device hash reads it; Robolectric's has none), the stored region, and the app's start flow run against this backend.
     */
    fun startApp(app: App) {
        // The start flow needs an Android ID, and Robolectric provides none by default.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        app.regionPreferences.setRegion("jp")
        app.startUseCase.start(false)
    }

    /** The member signs in as the login page's code exchange does, once the start has registered the device. */
    fun signIn(app: App) {
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time,
        // until the start flow stores a login hash. If it never does, the sign-in runs anyway.
        repeat(100) { if (app.accountPreferences.getLoginHash() == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        // blockingGet waits for the sign-in on the test thread and throws if it fails.
        ApplicationComponent(app).paymentAccountRepositoryProvider.get().authenticateCode("code", "verifier", null, null, false, false).blockingGet()
    }

    /** Deletes the wallet that a test registered, so the next test starts without one: the member's own calls, a sign-in and the deletion in its session. */
    fun leaveTheWallet(): Int {
        // The login is posted with a fixed code, and the session header in its reply authorises
        // the deletion that follows.
        val login = java.net.URL("${url}jp/api/native-app/v5/ja/login").openConnection() as java.net.HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.outputStream.use { it.write("""{"code":"leave"}""".toByteArray()) }
        val session = login.getHeaderField("Fr-App-Session-Id")
        // Returns the HTTP status of the DELETE. Reading responseCode is what sends the request.
        return (java.net.URL("${url}jp/api/native-app/v5/ja/uqpay").openConnection() as java.net.HttpURLConnection)
            .run { requestMethod = "DELETE"; setRequestProperty("Fr-App-Session-Id", session); responseCode }
    }
}
