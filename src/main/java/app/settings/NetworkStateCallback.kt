/*
 * Connectivity callback that feeds a NetworkMonitor. Availability and loss push booleans into
 * connectivityState. Capability changes, and a recheck 100 ms after each loss, refresh the
 * Wi-Fi/cellular status through updateNetwork.
 */
package app.settings

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import util.DoubleClickGuard
import yf.f_2
import java.lang.ref.WeakReference
import java.util.Timer

class NetworkStateCallback(
    private val connectivityManager: ConnectivityManager,
    private val monitor: NetworkMonitor,
    private val contextRef: WeakReference<Context>
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        val cManager = connectivityManager
        // Any exception here, including one from DoubleClickGuard.isConnected, is reported through
        // f_2 and not rethrown into the system callback.
        runCatching {
            f_2.a().b("onAvailable() network: $network connectivityManager: $cManager _state: ${monitor.connectivityState} ")
            super.onAvailable(network)
            monitor.connectivityState.onNext(DoubleClickGuard.isConnected(cManager))
        }.onFailure {
            f_2.a().c(it)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val context = contextRef.get() ?: return
        monitor.updateNetwork(networkInfo = NetworkMonitor.readCurrentNetwork(context))
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Pushes false straight away, before the status is reread; timeoutState only passes it on
        // if no newer value arrives within 3500 ms.
        monitor.connectivityState.onNext(false)

        val context = contextRef.get() ?: return
        val weakContext = WeakReference(context)
        // Each loss creates a new Timer that runs the recheck 100 ms later on the Timer's own
        // thread, so the status is read after the loss has settled rather than during it.
        val connectivityRechecker = Timer()
        val task = NetworkRecheckTask(weakContext, monitor)
        connectivityRechecker.schedule(task, 100L)
    }
}
