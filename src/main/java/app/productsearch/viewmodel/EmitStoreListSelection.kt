/*
 * Converts a store stock detail response with the same storeStockFetcher as EmitStoreStock but
 * publishes it to storeListSelectionSubject, which keeps selection results apart from the other
 * stock streams.
 */
package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import kotlin.jvm.internal.Lambda

class EmitStoreListSelection(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(response: Any?): Any {
        val responseT = response as SPAResponseT<com.quamenix.data.store.entity.StoreStockDetailList>
        viewModel.storeListSelectionSubject.onNext(viewModel.storeStockFetcher.convert(responseT))
        return Unit
    }
}
