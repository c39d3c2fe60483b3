/*
 * Process-wide holder of the last NetworkStatus; any caller may overwrite status, and isConnected
 * reads whichever value was set last.
 */
package network

import video.player.NetworkStatus

/** The connectivity status last seen by the home screen, shared with the video items it shows. */
class NetworkState private constructor() {

    var status: NetworkStatus = NetworkStatus()

    companion object {
        @JvmStatic
        val instance = NetworkState()

        @JvmStatic
        fun isConnected(): Boolean = instance.status.wifiEnable || instance.status.mobileEnable
    }
}
