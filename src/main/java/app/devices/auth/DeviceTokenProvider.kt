package app.devices.auth

/** Gives the access token that the message repository sends with the device's registration. */
fun interface DeviceTokenProvider {
    fun getToken(): String
}
