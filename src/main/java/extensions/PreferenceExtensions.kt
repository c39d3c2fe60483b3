/*
 * An int preference writer.
 */
package extensions

import android.content.SharedPreferences

/** Stores an int preference (written in the background; reads see it at once). */
fun SharedPreferences.putIntPref(key: String, value: Int) {
    // apply rather than commit, so there is no success result.
    edit().putInt(key, value).apply()
}
