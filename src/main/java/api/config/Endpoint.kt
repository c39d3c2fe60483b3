package api.config

import app.action.RegionStore

sealed class Endpoint(
    val brand: String,
    val defaultRegionProvider: RegionStore,
    val defaultRegion: String
) {
    abstract fun getHostName(preferUniqlo: Boolean): String
    abstract fun getHostUrl(): String
    abstract fun getHost(): String
    abstract fun getWebUrl(): String
    abstract fun getMapUrl(): String
    abstract fun getApiUrl(): String
    abstract fun onReset()
    abstract fun prepare()
    /**
     * Fixed at V2, so every API URL ends in "native_app/v2/".
     */
    val apiVersion: ApiVersion = ApiVersion.V2

    /**
     * The region is worked out again on every read and is not cached.
     */
    val region: String
        get() {
            var region = defaultRegion
            // "not_set" matches CountryCode.NOT_SET.code. Only this sentinel defers to the provider.
            // If the provider gives null, the region becomes "", which matches no country code.
            if (region == "not_set") {
                region = defaultRegionProvider.get() ?: ""
            }
            return region
        }

    /**
     * With the "backend.url" system property set (e.g. http://127.0.0.1:8080, where the backend stand-in in
     * stubs/backendstub serves), the API clients' URLs go to it instead of this environment's host; the path stays.
     * The web pages keep their own https host.
     */
    protected fun hostOr(url: String): String =
        System.getProperty("backend.url")?.trimEnd('/')?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url

    /**
     * The cart page's path as the web pages' URLs hold it (/{region}/{language}/cart/), so a page URL
     * that contains it is the cart.
     */
    fun cartUrl(): String = "/cart/"

    /** The web host for the brand's host name, as the session cookie is stored for it. */
    fun buildUrl(preferUniqlo: Boolean): String = "https://${getHostName(preferUniqlo)}"

    /** The web shop's host, where affiliate links are resolved. */
    fun getMallBaseUrl(): String = hostOr(getHostUrl())

    /** The web shop's host, without a trailing slash. */
    fun baseUrl(): String = getHost()

    /** [getHostName] under the name the product list tabs ask for the recommendation host by. */
    fun rakutenImage(preferUniqlo: Boolean): String = getHostName(preferUniqlo)

    /** The recommendation (CMS) client's base: the web shop's host too. */
    fun getCmsBaseUrl(): String = hostOr(getHostUrl())

    /** The app's own API (native_app), which every service of the DI root is built on. */
    fun getPaymentBaseUrl(): String = getApiUrl()

    /** The size-recommendation service; its one host, the same in every environment. */
    fun getBratavioBaseUrl(): String = "https://fitfinder.body2fit.bratavio.com/v2/"

    /** The carrier-payment configuration host; the same in every environment. */
    fun getDocomoBaseUrl(): String = "https://conf.uw.docomo.ne.jp"

    fun webBaseUrl(): String = getWebBaseUrl()

    fun getWebBaseUrl(): String {
        // Only brand "uq" with region "jp" gets the first host. Any other brand or region,
        // including "", gets the second.
        if (brand == "uq" && region == "jp") {
            // prepare() runs before either URL is returned. In every subclass shown here it does
            // nothing.
            prepare()
            return "https://qa.res-x.com"
        }

        prepare()
        return "https://www.res-x.com"
    }

    /** The canary flavours of an environment, as the request headers tell them apart; Gp and GpPreview have no environment in this version. */
    interface Canary
    interface CanaryPreview
    interface Gp
    interface GpPreview

    enum class ApiVersion(val version: String) {
        V1("v1"),
        V2("v2")
    }

    class ProductionEnvironment(
        brand: String, 
        defaultRegionProvider: RegionStore, 
        defaultRegion: String
    ) : Endpoint(brand, defaultRegionProvider, defaultRegion) {

        /**
         * For "gu", the flag switches to the "uq" host. Any brand other than "uq" or "gu" falls to
         * the third host.
         */
        override fun getHostName(preferUniqlo: Boolean): String {
            return when (brand) {
                "uq" -> "www.brand-one.example"
                "gu" -> if (preferUniqlo) "www.brand-one.example" else "www.brand-two.example"
                else -> "www.brand-three.example"
            }
        }

        /**
         * Differs from getHost() only by the trailing slash. Both always pass false, so "gu" keeps
         * its own host here.
         */
        override fun getHostUrl(): String = "https://${getHostName(false)}/"
        override fun getHost(): String = "https://${getHostName(false)}"
        /**
         * This is fixed, unlike the staging-style environments, which route through
         * getWebBaseUrl() and so depend on region.
         */
        override fun getWebUrl(): String = "https://www.res-x.com"
        override fun getMapUrl(): String {
            return when (brand) {
                "uq" -> "https://map.brand-one.example"
                "gu" -> "https://map.brand-two.example"
                else -> "https://map.brand-three.example"
            }
        }
        override fun getApiUrl(): String = hostOr("https://api.brandgroup.example/native_app/${apiVersion.version}/")
        override fun onReset() {}

        override fun prepare() {}
    }

    class StagingEnvironment(
        brand: String, 
        defaultRegionProvider: RegionStore, 
        defaultRegion: String
    ) : Endpoint(brand, defaultRegionProvider, defaultRegion) {

        override fun getHostName(preferUniqlo: Boolean): String {
            return when (brand) {
                "uq" -> "prodtest.brand-one.example"
                "gu" -> if (preferUniqlo) "prodtest.brand-one.example" else "prodtest.brand-two.example"
                else -> "prodtest.brand-three.example"
            }
        }

        override fun getHostUrl(): String = "https://${getHostName(false)}/"
        override fun getHost(): String = "https://${getHostName(false)}"
        /**
         * This depends on brand and region through getWebBaseUrl(), so a region change alters the
         * result.
         */
        override fun getWebUrl(): String = getWebBaseUrl()
        override fun getMapUrl(): String {
            return when (brand) {
                "uq" -> "https://prodtest-map.brand-one.example"
                "gu" -> "https://prodtest-map.brand-two.example"
                else -> "https://prodtest-map.brand-three.example"
            }
        }
        override fun getApiUrl(): String = hostOr("https://stage-api.brandgroup.example/native_app/${apiVersion.version}/")
        override fun onReset() {}

        override fun prepare() {}
    }

    class CanaryEnvironment(
        brand: String, 
        defaultRegionProvider: RegionStore, 
        defaultRegion: String
    ) : Endpoint(brand, defaultRegionProvider, defaultRegion), Canary {

        override fun getHostName(preferUniqlo: Boolean): String {
            return when (brand) {
                "uq" -> "prodtest.brand-one.example"
                "gu" -> if (preferUniqlo) "prodtest.brand-one.example" else "prodtest.brand-two.example"
                else -> "prodtest.brand-three.example"
            }
        }

        override fun getHostUrl(): String = "https://${getHostName(false)}/"
        override fun getHost(): String = "https://${getHostName(false)}"
        override fun getWebUrl(): String = getWebBaseUrl()
        override fun getMapUrl(): String {
            return when (brand) {
                "uq" -> "https://prodtest-map.brand-one.example"
                "gu" -> "https://prodtest-map.brand-two.example"
                else -> "https://prodtest-map.brand-three.example"
            }
        }
        /**
         * A single fixed host, whatever the region. Compare RegionalCanaryEnvironment.
         */
        override fun getApiUrl(): String = hostOr("https://canary-native-app.ap-northeast-1.ec.brandgroup-cloud.example/native_app/${apiVersion.version}/")
        override fun onReset() {}

        override fun prepare() {}
    }

    class RegionalCanaryEnvironment(
        brand: String, 
        defaultRegionProvider: RegionStore, 
        defaultRegion: String
    ) : Endpoint(brand, defaultRegionProvider, defaultRegion), CanaryPreview {

        /**
         * Page and map hosts match ProductionEnvironment. Only the API host differs.
         */
        override fun getHostName(preferUniqlo: Boolean): String {
            return when (brand) {
                "uq" -> "www.brand-one.example"
                "gu" -> if (preferUniqlo) "www.brand-one.example" else "www.brand-two.example"
                else -> "www.brand-three.example"
            }
        }

        override fun getHostUrl(): String = "https://${getHostName(false)}/"
        override fun getHost(): String = "https://${getHostName(false)}"
        override fun getWebUrl(): String = "https://www.res-x.com"
        override fun getMapUrl(): String {
            return when (brand) {
                "uq" -> "https://map.brand-one.example"
                "gu" -> "https://map.brand-two.example"
                else -> "https://map.brand-three.example"
            }
        }
        override fun getApiUrl(): String {
            // Only region "us" picks the first host. Every other value, including "" or a region
            // not yet set, picks the second.
            val apiUrl = if (region == "us") {
                "canary-native-app.us-east-1.ec.brand-one.example"
            } else {
                "canary-native-app.ap-northeast-1.ec.brand-one.example"
            }
            return hostOr("https://$apiUrl/native_app/${apiVersion.version}/")
        }
        override fun onReset() {}

        override fun prepare() {}
    }

    class LocalEnvironment(
        brand: String, 
        defaultRegionProvider: RegionStore, 
        defaultRegion: String
    ) : Endpoint(brand, defaultRegionProvider, defaultRegion) {

        override fun getHostName(preferUniqlo: Boolean): String {
            return when (brand) {
                "uq" -> "prodtest.brand-one.example"
                "gu" -> if (preferUniqlo) "prodtest.brand-one.example" else "prodtest.brand-two.example"
                else -> "prodtest.brand-three.example"
            }
        }

        override fun getHostUrl(): String = "https://${getHostName(false)}/"
        override fun getHost(): String = "https://${getHostName(false)}"
        override fun getWebUrl(): String = getWebBaseUrl()
        override fun getMapUrl(): String {
            return when (brand) {
                "uq" -> "https://prodtest-map.brand-one.example"
                "gu" -> "https://prodtest-map.brand-two.example"
                else -> "https://prodtest-map.brand-three.example"
            }
        }
        override fun getApiUrl(): String = hostOr("http://10.0.2.2:3333/native_app/${apiVersion.version}/")
        override fun onReset() {}

        override fun prepare() {}
    }
}
