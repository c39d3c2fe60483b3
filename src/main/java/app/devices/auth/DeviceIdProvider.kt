/*
 * Supplies a nullable device ID; buildDeviceHash falls back to it.
 */
package app.devices.auth

interface DeviceIdProvider {
    fun getDeviceId(): String?
}
