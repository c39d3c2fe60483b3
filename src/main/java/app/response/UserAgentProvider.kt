/*
 * Builds a user-agent string from the brand, an optional region, and the app and build versions.
 */
package app.response

import app.action.RegionStore

class UserAgentProvider(
    private val brand: String,
    private val regionProvider: RegionStore,
    private  val appVersion: String,
    private val buildVersion: String,
    private val defaultRegion: String
) {

    fun getUserAgent(): String {
    var region: String? = defaultRegion

        // The value "not_set" makes the region come from regionProvider; a null or empty region
        // drops the locale part, so brand b, version 1.0, build 5 gives
        // AcmeNativeApp/b-android-1.0/5.
        if (defaultRegion == "not_set") {
            region = regionProvider.get();
        }

        region = if (region.isNullOrEmpty()) null else region
        var appLocale = region?.plus("-")
        appLocale = appLocale ?: ""

        return if (brand == "ex") {
            "AcmeNativeApp/${brand}-android-${appLocale}${appVersion}/${buildVersion}/ex android application/Android Application ex-app"
        } else {
            "AcmeNativeApp/${brand}-android-${appLocale}${appVersion}/${buildVersion}"
        }

    }
}
