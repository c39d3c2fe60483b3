/*
 * A callback for a product search response. When the result is non-null, it saves the top-level
 * items to the store cache as ProductCache, converts the result with the optional store IDs, and
 * emits it to productSearchSubject (paired with the search key) and to productResultSubject.
 */
package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductSearchResult
import kotlin.jvm.internal.Lambda
import com.quamenix.data.product.entity.Product
class CacheSearchResultItems(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>, private val storeIdSet: Set<String>?, private val searchKey: String?) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(response: Any?): Any {
        val responseT = response as SPAResponseT<ProductResultSpa>
        responseT.result?.let {
            // If items is null the save is skipped, but the result is still converted and emitted
            // below.
            it.items?.let { productItems ->
                viewModel.storeCache.save(productItems.map { item ->
                    Product.toProductCache(item)
                })
            }

            // A null storeIdSet stays null; otherwise the set is copied into a list in the set's
            // iteration order.
            val searchResult = viewModel.productSearchFetcher.convert(ProductSearchResult(storeIdSet?.let { storeIds -> storeIds.toList() }, it))
            viewModel.productSearchSubject.onNext(Pair(searchKey, searchResult))
            viewModel.productResultSubject.onNext(searchResult)
        }
        return Unit
    }
}
