/*
 * Wraps a SharedPreferences instance so it can be passed as one value.
 */
package app.basket

import android.content.SharedPreferences

class PrefsHolder(val prefs: SharedPreferences)
