/*
 * Tracks whether the active network uses Wi-Fi or cellular and publishes changes through Rx
 * streams. On construction it reads the current status and registers a NetworkStateCallback. That
 * callback pushes refreshed status into updateNetwork and connectivity booleans into
 * connectivityState. updateNetwork emits on networkSubject only when the status changes, and
 * throttledNetwork and timeoutState debounce the two streams. Companion helpers read the status on
 * demand without an instance.
 */
package app.settings

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import timber.log.Timber
import video.player.NetworkStatus
import yf.f_2
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class NetworkMonitor(application: Application) {

    /**
     * Set from a first read before init runs; the updateNetwork call in init compares a second
     * read against this value with equals and emits only if they differ.
     */
    var currentNetwork = readCurrentNetwork(application)
        private set

    private val networkSubject = BehaviorSubject.create<NetworkStatus>()

    /**
     * Emits the latest status only after 100 ms pass with no newer one, so a burst of callbacks
     * produces one value.
     */
    val throttledNetwork = networkSubject.debounce(100, TimeUnit.MILLISECONDS)

    val connectivityState = PublishSubject.create<Boolean>()

    /**
     * Emits a value only after 3500 ms with no newer one. For example, a false from onLost
     * followed by a true 2 s later is only ever seen as true.
     */
    val timeoutState = connectivityState.debounce(3500, TimeUnit.MILLISECONDS)

    init {
        val contextRef = WeakReference<Context>(application)
        (application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { cManager ->
            updateNetwork(cManager.currentNetworkStatus())

            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            val callback = NetworkStateCallback(cManager, this, contextRef)
            try {
                // Registration can throw SecurityException; it is logged and reported, and the
                // monitor then keeps only the status read at construction.
                cManager.registerNetworkCallback(request, callback)
            } catch (e: SecurityException) {
                Timber.e("occurred SecurityException when registerNetworkCallback: $e")
                f_2.a().c(e)
            }
        }
    }

    fun updateNetwork(networkInfo: NetworkStatus) {
        if (currentNetwork != networkInfo) {
            currentNetwork = networkInfo
            networkSubject.onNext(networkInfo)
        }
    }

    companion object {
        fun readCurrentNetwork(context: Context): NetworkStatus {
            val cManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Without a ConnectivityManager this falls back to NetworkStatus's no-argument
            // constructor.
            cManager?.let { return it.currentNetworkStatus() }
            return NetworkStatus()
        }

        fun describeNetworkType(context: Context): String {
            val info = readCurrentNetwork(context)
            return when {
                // Wi-Fi wins when both transports are reported on the active network.
                info.wifiEnable -> NetworkType.WIFI.type
                info.mobileEnable -> NetworkType.CELLULAR.type
                else -> NetworkType.UNAVAILABLE.type
            }
        }

        /**
         * Reads only the active network. With no active network or no capabilities, both flags are
         * false. A network with neither transport also yields false for both.
         */
        internal fun ConnectivityManager.currentNetworkStatus(): NetworkStatus {
            val activeNetwork = activeNetwork
            val caps = getNetworkCapabilities(activeNetwork)

            val wifiAvailable = caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            val cellAvailable = caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

            return NetworkStatus(wifiAvailable, cellAvailable)
        }
    }
}
