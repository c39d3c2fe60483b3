/*
 * Converts a recommended-store list response and publishes it to recommendedStoreSubject, paired
 * with the key so subscribers can filter by it.
 */
package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import kotlin.jvm.internal.Lambda

class EmitRecommendedStores(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>, private val key: String?) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(response: Any?): Any {
        val responseT = response as SPAResponseT<List<com.quamenix.data.search.entity.SearchRecommendedStore>>

        viewModel.recommendedStoreSubject.onNext(
                Pair(key, viewModel.recommendedStoreFetcher.convert(responseT)) as Pair<String, Any>)
        return Unit
    }
}
