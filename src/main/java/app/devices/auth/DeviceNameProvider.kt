package app.devices.auth

import android.os.Build

/**
 * The name is brand, model and manufacturer joined by spaces, for example "google Pixel 7 Google".
 */
internal class DeviceNameProvider() : DeviceInfoProvider {
    override fun getDeviceName(): String {
        val brand = Build.BRAND
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        return "$brand $model $manufacturer"
    }
}
