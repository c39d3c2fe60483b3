/*
 * Every read goes back to the region store, so a changed region or language shows on the next
 * request without rebuilding the object. Several aliases return the same values. The JvmName
 * annotations keep the property getters from clashing with the explicit getRegion and getLocale
 * methods.
 */
package app.response

import app.action.RegionStore
import app.settings.CountryCode
import java.util.Locale

/**
 * What every API request names: the brand, and the country and language the user chose, read
 * from the [RegionStore] at each request.
 */
class RequestContext(val brand: String, private val regionStore: RegionStore) {

    /** The chosen country code, or the default one while none is chosen. */
    @get:JvmName("regionValue")
    val region: String
        get() = regionStore.get() ?: CountryCode.DEFAULT.code

    fun region(): String = region

    /** The region, as the styling calls name their first path segment. */
    val clientId: String get() = region

    fun getRegion(): String = region

    fun getRegionCode(): String = region

    fun regionCode(): String = region

    /**
     * An unset region yields NOT_SET's code, which findByCode maps back to NOT_SET; an unknown
     * stored code also yields NOT_SET.
     */
    fun countryCode(): CountryCode = CountryCode.findByCode(region)

    /** The chosen language, or the device's while none is chosen. */
    @get:JvmName("localeValue")
    val locale: String
        get() = regionStore.language ?: Locale.getDefault().language

    fun getLocale(): String = locale

    /** The brand the requests are for (its code, as "uq" or "gu"). */
    val country: String
        get() = brand

    fun brand(): String = brand

    fun getDevice(): String = DEVICE

    fun device(): String = DEVICE

    /** The brand and the country, as the account linkage takes them. */
    fun primaryParameter(): String = brand

    fun secondaryParameter(): String = region

    private companion object {
        /**
         * The platform name sent with every request; getDevice and device both return it.
         */
        const val DEVICE = "android"
    }
}
