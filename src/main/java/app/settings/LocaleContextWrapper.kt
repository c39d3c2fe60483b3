/*
 * Builds a context whose configuration carries a chosen locale, and also makes that locale the
 * process default. Two fixed lazy flags pick the source: stored language and region preferences,
 * Japanese, or the system default.
 */
package app.settings

import android.app.Application
import android.content.Context
import java.util.Locale

object LocaleContextWrapper {
    /**
     * Fixed at false here and true below, so the Japanese branch is the one wrapWithLocale takes.
     */
    private val regionPrefsEnabled: Lazy<Boolean> = lazy { false }
    private val japaneseEnabled: Lazy<Boolean> = lazy { true }
    fun wrapWithLocale(context: Context): Context {
        if (!regionPrefsEnabled.value && !japaneseEnabled.value) return context
        val locale = if (regionPrefsEnabled.value){
            // languageとregionは別で保持しているので、その2つからLocaleを作成
            val regionPref = context.applicationContext as Application
            val prefs = regionPref.getSharedPreferences("region_data", Context.MODE_PRIVATE)
            // Store the default region when none is saved yet
            if (prefs.getString("region", null) == null) {
                prefs.edit().putString("region", CountryCode.DEFAULT.code).commit()
            }
            // Without a stored language, English is used.
            val currentLanguage = prefs.getString("language", null) ?: Locale.ENGLISH.language
            val app = context.applicationContext as Application
            val countryPrefs = app.getSharedPreferences("region_data", Context.MODE_PRIVATE)
            if (countryPrefs.getString("region", null) == null) {
                countryPrefs.edit().putString("region", CountryCode.DEFAULT.code).commit()
            }
            val currentCountry = countryPrefs.getString("region", null) ?: "uk"

            // A stored region equal to the not-set code falls back to the system default;
            // otherwise, for example, language "en" with region "uk" gives Locale("en", "uk").
            if (currentCountry != CountryCode.NOT_SET.code) {
                Locale(currentLanguage, currentCountry)
            } else {
                Locale.getDefault()
            }
        } else if(japaneseEnabled.value) {
            Locale.JAPANESE
        } else {
            Locale.getDefault()
        }
        // This changes the default for the whole process, so later Locale.getDefault() calls, the
        // fallbacks above included on a later call, return this locale.
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
