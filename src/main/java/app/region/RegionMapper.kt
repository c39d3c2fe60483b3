/*
 * Maps a region store's stored code to its CountryCode, also offered as an extension on the store.
 */
package app.region

import app.action.RegionStore
import app.settings.CountryCode

/** The country that the region store holds, as the filter screens format prices for it. */
object RegionMapper {
    /**
     * An unset or unknown code yields NOT_SET through findByCode.
     */
    fun toCountryCode(regionStore: RegionStore): CountryCode =
        CountryCode.findByCode(regionStore.get())
}

fun RegionStore.toRegion(): CountryCode = RegionMapper.toCountryCode(this)
