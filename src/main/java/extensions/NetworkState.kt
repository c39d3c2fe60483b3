/*
 * Both functions give the same answer from util.isConnected.
 */
package extensions

import android.net.ConnectivityManager
import util.isConnected

/** The connectivity state NetworkObserver publishes: Wi-Fi or cellular up. */
fun networkState(connectivityManager: ConnectivityManager): Boolean = connectivityManager.isConnected()

/**
 * The same check as networkState, used for the starting value.
 */
fun initialNetworkState(connectivityManager: ConnectivityManager): Boolean = connectivityManager.isConnected()
