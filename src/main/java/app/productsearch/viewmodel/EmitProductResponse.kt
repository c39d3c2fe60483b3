/*
 * Converts a store stock detail response with storeStockFetcher and pushes it to
 * storeStockListSubject, returning Unit; a null or non-SPAResponseT argument fails at the cast.
 */
package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import kotlin.jvm.internal.Lambda

class EmitProductResponse(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(response: Any?): Any {
        val responseT = response as SPAResponseT<com.quamenix.data.store.entity.StoreStockDetailList>

        viewModel.storeStockListSubject.onNext(viewModel.storeStockFetcher.convert(responseT))
        return Unit
    }
}
