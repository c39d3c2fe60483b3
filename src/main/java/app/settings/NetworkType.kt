/*
 * Network kinds, each carrying the display string that describeNetworkType returns.
 */
package app.settings

enum class NetworkType(val type: String) {
    WIFI("WiFi"),
    CELLULAR("Cellular"),
    UNAVAILABLE("Unavailable")
}
