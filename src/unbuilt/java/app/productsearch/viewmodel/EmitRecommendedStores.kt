package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import kotlin.jvm.internal.Lambda

class EmitRecommendedStores(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>, private val key: String?) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(response: Any?): Any {
        val responseT = response as SPAResponseT<*>

        // The key travels with the converted stores so subscribers can filter by it.
        viewModel.recommendedStoreSubject.c(
                Pair(key, viewModel.recommendedStoreFetcher.convert(responseT)))
        return Unit
    }
}
