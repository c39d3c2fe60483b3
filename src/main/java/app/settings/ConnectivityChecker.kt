/*
 * An OkHttp interceptor that checks the active network before each request passes down the chain.
 */
package app.settings

import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Fails a request at once with an IOException when the device has no connected network, instead
 * of waiting for the connection to time out.
 */
class ConnectivityChecker(private val manager: ConnectivityManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // A null network info, as when there is no active network, also counts as disconnected,
        // because only true passes.
        @Suppress("DEPRECATION")
        if (manager.activeNetworkInfo?.isConnected != true) {
            throw IOException("No network connection")
        }
        return chain.proceed(chain.request())
    }
}
