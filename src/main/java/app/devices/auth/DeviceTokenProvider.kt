/*
 * A fun interface, so a lambda returning a String can implement getToken() directly.
 */
package app.devices.auth

/**
 * Gives the text that the message repository sends in the device-name field of the device's registration;
 * the component hands in the device-name source (DeviceNameProvider) for it.
 */
fun interface DeviceTokenProvider {
    fun getToken(): String
}
