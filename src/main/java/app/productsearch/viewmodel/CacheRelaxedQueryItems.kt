/*
 * A one-argument callback for a product search response. It publishes the converted result, keyed
 * by the search key, and then turns each relaxed query's items into ProductCache entries and saves
 * them to the view model's store cache. A response whose result is null does nothing, and the
 * callback always returns Unit.
 */
package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductSearchResult
import com.quamenix.data.product.entity.local.ProductCache
import kotlin.jvm.internal.Lambda
import com.quamenix.data.product.entity.Product
class CacheRelaxedQueryItems(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>, private val searchKey: String?) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(response: Any?): Any {
        // Only the SPAResponseT part of this cast is checked at runtime, so a null or
        // non-SPAResponseT argument throws here.
        val responseT = response as SPAResponseT<ProductResultSpa>
        responseT.result?.let {
            // The result is emitted before any relaxed items are cached, and it is built with null
            // store IDs; a relaxed query whose items are null maps to null and saves nothing.
            viewModel.productSearchKeySubject.onNext(Pair(searchKey, viewModel.productSearchFetcher.convert(ProductSearchResult(null, it))))

            // Each relaxed query's items are cached as soon as they are mapped
            val relaxedQueryItems: List<List<ProductCache>?> = it.relaxedQueryItems.map { relaxedItems ->
                relaxedItems.items?.map { relaxedItem ->
                    Product.toProductCache(relaxedItem)
                }?.also { items ->
                    viewModel.storeCache.save(items)
                }
            }
        }

        // Unit satisfies the Any return type that Function1<Any?, Any> requires.
        return Unit
    }
}
