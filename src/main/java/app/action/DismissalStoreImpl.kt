/*
 * Keeps two preference keys, both written with apply; an unset dismissal reads false.
 */
package app.action

import android.content.SharedPreferences

/**
 * [DismissalStore] kept in the "timestamp" preferences.
 */
class DismissalStoreImpl(private val prefs: SharedPreferences) : DismissalStore {

    override fun isDismissed(): Boolean = prefs.getBoolean(KEY_DISMISSED, false)

    override fun setDismissed(dismissed: Boolean) {
        prefs.edit().putBoolean(KEY_DISMISSED, dismissed).apply()
    }

    /**
     * Reads -1 until the first recordShown, and any time from currentTimeMillis is larger.
     */
    override fun getLastShownTime(): Long = prefs.getLong(KEY_LAST_SHOWN, -1L)

    override fun recordShown() {
        // Wall-clock time, so changing the device clock moves what later comparisons see.
        prefs.edit().putLong(KEY_LAST_SHOWN, System.currentTimeMillis()).apply()
    }

    private companion object {
        const val KEY_DISMISSED = "notification_prompt_dismissed"
        const val KEY_LAST_SHOWN = "notification_prompt_last_shown"
    }
}
