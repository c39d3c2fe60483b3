package com.dorritor.ja.catalogue.ext

import app.settings.CountryCode
import extensions.countryCode
import region.RegionConfig as AppSettings
import java.util.TimeZone

/**
 * Time zone used for dates shown in the selected region.
 */
internal fun getRegionTimeZone(): TimeZone {
    // JP and KR use a fixed UTC+9 offset; every other region uses fixed UTC-4 with no daylight
    // saving.
    return TimeZone.getTimeZone(
        when (AppSettings.regionPreferences.countryCode()) {
            CountryCode.JP, CountryCode.KR -> "GMT+9"
            else -> "GMT-4"
        }
    )
}
