/*
 * Wi-Fi and mobile availability; the no-argument form sets both false.
 */
package video.player

data class NetworkStatus(
    val wifiEnable: Boolean,
    val mobileEnable: Boolean
) {
    constructor(): this(wifiEnable = false, mobileEnable = false)
}
