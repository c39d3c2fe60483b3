package app.devices.auth

import android.os.Build

/**
 * The name is brand, model and manufacturer joined by spaces, for example "google Pixel 7 Google".
 */
internal class DeviceNameProvider() : DeviceInfoProvider, DeviceTokenProvider {
    override fun getDeviceName(): String {
        val brand = Build.BRAND
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        return "$brand $model $manufacturer"
    }

    /** The message repository's device registration sends this name as its token (one DI source serves both). */
    override fun getToken(): String = getDeviceName()
}
