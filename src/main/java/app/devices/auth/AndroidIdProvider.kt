/*
 * Reads the device's Settings.Secure.ANDROID_ID through the application's content resolver each
 * time it is asked, without caching.
 */
package app.devices.auth

import android.app.Application
import android.provider.Settings

internal class AndroidIdProvider(
    private val context: Application
) : AndroidIdSource {

    override fun getAndroidId(): String {
        val cr = context.contentResolver
        val key = Settings.Secure.ANDROID_ID
        return Settings.Secure.getString(cr, key)
    }
}
