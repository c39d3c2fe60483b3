/*
 * Reads the previous app's login and device hashes from one preference file through the
 * AccountReadPrefs getters, and works out from the same file whether anything is left to move and
 * how the device hash was built. Nothing here writes a value. clearAll wipes both files together,
 * so callers must read everything they need before calling it.
 */
package app.action

import android.content.SharedPreferences

/**
 * The account that the previous version of the app stored on the device, in its own preference
 * file, together with its barcode history file. The device auth moves its hashes over to the
 * current account once and then clears both files.
 */
class OtherAccountPrefs(
    private val prefs: SharedPreferences,
    private val barcodeHistoryPreferences: SharedPreferences
) : AccountReadPrefs {

    /**
     * Null when the key was never written. isActive also treats an empty string as missing.
     */
    override fun getLoginHash(): String? = prefs.getString(KEY_LOGIN_HASH, null)

    override fun getDeviceHash(): String? = prefs.getString(KEY_DEVICE_HASH, null)

    /** The channel uid that the old app registered its push token under; empty when none. */
    fun getMigrationKey(): String = prefs.getString(KEY_CHANNEL_UID, null).orEmpty()

    /** Whether the old app stored its version, that is, it built its device hash as this app does. */
    fun hasAppVersion(): Boolean = !prefs.getString(KEY_APP_VERSION, null).isNullOrEmpty()

    /** The old hashes were built as this app builds them, so the newly built device hash is used. */
    fun useNewDeviceHash(): Boolean = hasAppVersion()

    /** Nothing is left to move over: the old app stored no account, or it was moved already. */
    fun isActive(): Boolean = getDeviceHash().isNullOrEmpty() || getLoginHash().isNullOrEmpty()

    fun clearAll() {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this already sees the cleared file.
        prefs.edit().clear().apply()
        barcodeHistoryPreferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_LOGIN_HASH = "login_hash"
        const val KEY_DEVICE_HASH = "device_hash"
        const val KEY_CHANNEL_UID = "channel_uid"
        const val KEY_APP_VERSION = "app_version"
    }
}
