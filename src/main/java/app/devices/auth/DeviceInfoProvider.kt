/*
 * A one-method interface that returns the device's name as a String.
 */
package app.devices.auth

/** Names this device, as the device-hash and registration requests send it. */
interface DeviceInfoProvider {
    fun getDeviceName(): String
}
