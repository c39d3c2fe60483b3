/*
 * Wraps one SharedPreferences file that holds the current country and language as plain strings,
 * plus a comma-joined history that addToRegionHistory rewrites each time. Several methods are
 * second names for the same read or write (setRegion for set, currentRegion for getRegion,
 * currentLanguage for language), so both names always see the same value.
 */
package app.action

import android.content.SharedPreferences
import app.settings.CountryCode

/**
 * The chosen country and language, kept in the "region_data" preferences under "region" and
 * "language" (the keys the locale set-up reads), with the countries chosen before, newest first,
 * and the last (country, language) selection. Values read back as they were written.
 */
class RegionStore(private val prefs: SharedPreferences) {

    /** The stored country code, or null when none was stored. */
    fun get(): String? = prefs.getString(KEY_REGION, null)

    fun set(region: String) {
        prefs.edit().putString(KEY_REGION, region).apply()
    }

    fun setRegion(region: String) = set(region)

    /** Forgets the country, language and history chosen so far. */
    fun clear() {
        prefs.edit().clear().apply()
    }

    /** The stored country; [CountryCode.NOT_SET] when none or an unknown code is stored. */
    fun getRegion(): CountryCode = CountryCode.findByCode(get())

    fun currentRegion(): CountryCode = getRegion()

    val language: String?
        get() = prefs.getString(KEY_LANGUAGE, null)

    fun setLanguage(language: String?) {
        // A null language removes the key, as putString with null does in SharedPreferences, so
        // language then reads null.
        prefs.edit().putString(KEY_LANGUAGE, language).apply()
    }

    fun currentLanguage(): String? = language

    /** The countries chosen so far, newest first, each once. */
    fun countryHistory(): List<String> =
        prefs.getString(KEY_HISTORY, null)?.split(",")?.filter { it.isNotEmpty() }.orEmpty()

    /** The last selection as "country,language", or null when none was made. */
    val lastSelection: String?
        get() = prefs.getString(KEY_LAST_SELECTION, null)

    /**
     * Records a chosen country: it moves to the front of the history, and with the current
     * language it becomes the last selection.
     */
    fun addToRegionHistory(region: String) {
        // The chosen region goes first and its earlier entry is removed: with history "JP,US",
        // choosing "US" stores "US,JP". The last selection uses the language as stored at this
        // moment, or an empty part when there is none, giving "US,".
        val history = listOf(region) + countryHistory().filter { it != region }
        prefs.edit()
            .putString(KEY_HISTORY, history.joinToString(","))
            .putString(KEY_LAST_SELECTION, region + "," + (language ?: ""))
            .apply()
    }

    private companion object {
        const val KEY_REGION = "region"
        const val KEY_LANGUAGE = "language"
        const val KEY_HISTORY = "region_history"
        const val KEY_LAST_SELECTION = "last_selection"
    }
}
