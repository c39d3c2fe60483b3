/*
 * Extends the product list gateway with recently viewed operations: two calls return mapped
 * streams, and the Unit-returning calls start requests whose results are not returned to the
 * caller.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel
import io.reactivex.internal.operators.observable.ObservableMap

interface RecentlyViewedListUseCase : ProductListGateway {

    fun observeRecentlyViewed(isStoreSelected: Boolean): ObservableMap<*, ProductListBusinessModel>

    fun fetchProductList(countryId: Int?)

    fun loadRecommendedProducts(schemes: String, url: String, sessionId: String?, productSku: String?, gender: String?, category: String?, requestCount: Int?)

    fun clearHistory(uid: String)

    fun observeCombinedState(): ObservableMap<*, *>
    
}
