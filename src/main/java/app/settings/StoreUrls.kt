/*
 * Builds page addresses from an Endpoint's hosts and paths and from the RequestContext's region
 * and locale, recomputing them on every read. baseUrl joins host, region and locale; cartUrl
 * appends the endpoint's cart path to it. detailUrl builds on the map host instead and trims its
 * trailing slash so the joined path has one slash.
 */
package app.settings

import api.config.Endpoint
import app.response.RequestContext

/**
 * The web pages the app opens, built from the endpoint's hosts for the chosen region and language.
 */
class StoreUrls(private val endpoint: Endpoint, private val parameter: RequestContext) {

    /** The endpoint and the chosen region, as the screens that build a page's address read them. */
    val endPoint: Endpoint
        get() = endpoint
    /**
     * Each pair of getters returns the same object under two names.
     */
    val region: RequestContext
        get() = parameter
    val endpointConfig: Endpoint
        get() = endpoint
    val regionSettings: RequestContext
        get() = parameter

    /** The web shop of the region and language, as "https://host/jp/ja". */
    val baseUrl: String
        get() = "${endpoint.getHost()}/${parameter.region}/${parameter.locale}"

    val cartUrl: String
        get() = baseUrl + endpoint.cartUrl()

    fun cartUrl(): String = cartUrl

    /** The store map's page of one store. */
    fun detailUrl(storeId: String): String =
        "${endpoint.getMapUrl().trimEnd('/')}/${parameter.region}/${parameter.locale}/detail/$storeId"
}
