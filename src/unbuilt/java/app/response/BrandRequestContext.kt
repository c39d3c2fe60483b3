package app.response

import app.action.RegionStore

/**
 * The request context of one brand: the region is read from the region store on every request,
 * so a region change applies at once; the locale is that region's language.
 */
class BrandRequestContext(
    private val brand: String,
    private val regionStore: RegionStore
) : RequestContext() {

    override fun getRegion(): String = regionStore.get() ?: ""

    override fun getLocale(): String = LANGUAGES[getRegion()] ?: "en"

    override fun getCountry(): String = brand

    override fun getDevice(): String = "android"

    private companion object {
        val LANGUAGES = mapOf("jp" to "ja", "kr" to "ko", "fr" to "fr", "de" to "de", "es" to "es", "it" to "it")
    }
}
