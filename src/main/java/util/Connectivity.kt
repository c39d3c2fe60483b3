/*
 * Reads the active network's capabilities once; no active network or no capabilities gives false,
 * and so do other transports such as Ethernet.
 */
package util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** True while the active network carries Wi-Fi or cellular traffic. */
fun ConnectivityManager.isConnected(): Boolean {
    val capabilities = getNetworkCapabilities(activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}
