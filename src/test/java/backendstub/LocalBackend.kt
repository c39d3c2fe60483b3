package backendstub

import android.provider.Settings
import com.dorritor.ja.catalogue.App
import com.google.gson.JsonObject
import org.junit.rules.ExternalResource

/**
 * The backend stand-in serving [data] (read at each start) on a free local port for one test class (its class rule),
 * with the app's "backend.url" setting pointed at it. A test class that sets the backend's answers (the remote config
 * values in "remoteConfig") hands in its own copy of the data file, BackendServer.loadData(), changed.
 */
open class LocalBackendRule(private val data: () -> JsonObject) : ExternalResource() {
    private var server: BackendServer? = null

    val url: String get() = server!!.baseUrl()

    override fun before() {
        server = BackendServer.start(0, data())
        System.setProperty("backend.url", url)
    }

    override fun after() {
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
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        app.regionPreferences.setRegion("jp")
        app.startUseCase.start(false)
    }

    /** Signs the member out on the backend (its linkage removal), so the next test starts as a guest. */
    fun signOut() = (java.net.URL("${url}jp/api/native-app/v5/ja/linkages").openConnection() as java.net.HttpURLConnection)
        .run { requestMethod = "DELETE"; responseCode }

    /** Deletes the wallet that a test registered, so the next test starts without one. */
    fun leaveTheWallet() = (java.net.URL("${url}jp/api/native-app/v5/ja/uqpay").openConnection() as java.net.HttpURLConnection)
        .run { requestMethod = "DELETE"; responseCode }
}
