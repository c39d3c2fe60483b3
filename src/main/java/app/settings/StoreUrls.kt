package app.settings

import api.config.Endpoint
import java.util.Locale
import javax.inject.Inject

/**
 * The web pages' URLs of the environment's site for the current region: the base that category paths
 * are added to, the cart page and a store's detail page.
 */
class StoreUrls @Inject constructor(private val endpoint: Endpoint) {

    /** {web url}/{region}/{language}, e.g. https://www.res-x.com/jp/ja; read again on every use. */
    val baseUrl: String
        get() = "${endpoint.getWebUrl().trimEnd('/')}/${endpoint.region}/${Locale.getDefault().language}"

    /** The cart page, e.g. https://www.res-x.com/jp/ja/cart/ */
    val cartUrl: String
        get() = baseUrl + endpoint.cartUrl()

    /** The detail page of the store with the given id. */
    fun detailUrl(storeId: String): String = "$baseUrl/store/$storeId"
}
