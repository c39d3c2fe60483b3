/*
 * Static helpers callable from Java. For example, country "jp" and language "ja" with capitals
 * give the locale ja_JP.
 */
package app.region

import app.action.RegionStore
import app.settings.CountryCode
import java.util.Locale

/** Region helpers: a region's locale and the country a store holds. */
object DoubleClickGuard {

    /** The locale for [language] in [country]; [upperCaseCountry] writes the country code in capitals. */
    @JvmStatic
    fun createLocale(country: String, language: String, upperCaseCountry: Boolean): Locale =
        Locale(language, if (upperCaseCountry) country.uppercase(Locale.ROOT) else country)

    /**
     * Returns the store's getRegion value with no lookup or default added.
     */
    @JvmStatic
    fun countryCodeOf(region: RegionStore): CountryCode = region.getRegion()
}
