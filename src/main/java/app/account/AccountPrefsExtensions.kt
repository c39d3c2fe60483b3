package app.account

import app.action.AccountPrefs

/** Reads on the stored account that the push worker asks. */
object AccountPrefsExtensions {
    /** The device is registered for push once the backend has given it a device hash. */
    fun isDeviceRegistered(prefs: AccountPrefs): Boolean = !prefs.getDeviceHash().isNullOrEmpty()
}
