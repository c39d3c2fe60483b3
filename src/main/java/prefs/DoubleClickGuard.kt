package prefs

import android.content.SharedPreferences
import util.BooleanParser

/** Reads whether the consent settings are kept per profile. */
object DoubleClickGuard {
    /** The stored multi-profile flag (kept as text), or [default] when none is stored. */
    @JvmStatic
    fun shouldUseProfilePreferences(default: Boolean, preferences: SharedPreferences): Boolean =
        BooleanParser.parseBoolean(preferences.getString("OT_ENABLE_MULTI_PROFILE", default.toString()))
}
