/*
 * An interface with one method that returns the Android ID as a String.
 */
package app.devices.auth

/** Reads the platform's Android ID of this device, user and app signing key. */
interface AndroidIdSource {
    fun getAndroidId(): String
}
