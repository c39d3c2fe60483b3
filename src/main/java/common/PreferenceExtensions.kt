/*
 * Writers for string and boolean preferences, each making one change in its own edit.
 */
package common

import android.content.SharedPreferences

/** Stores a string preference (written in the background; reads see it at once). */
fun SharedPreferences.putStringPref(key: String?, value: String?) {
    // A null value removes the key rather than storing null.
    edit().putString(key, value).apply()
}

/** Stores a boolean preference (written in the background; reads see it at once). */
fun SharedPreferences.putBooleanPref(key: String?, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
