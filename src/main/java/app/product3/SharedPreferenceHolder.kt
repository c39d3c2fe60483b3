/*
 * Exposes one SharedPreferences instance for a store to read and write.
 */
package app.product3

import android.content.SharedPreferences

/** One preferences file, handed to the store that keeps its values there. */
interface SharedPreferenceHolder {
    val preferences: SharedPreferences
}
