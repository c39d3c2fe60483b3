/*
 * Converts a store stock detail response and publishes it on storeStockSubject;
 * EmitProductResponse and EmitStoreListSelection convert the same type but target other subjects.
 */
package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import kotlin.jvm.internal.Lambda

class EmitStoreStock(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(response: Any?): Any {
        val responseT = response as SPAResponseT<com.quamenix.data.store.entity.StoreStockDetailList>

        viewModel.storeStockSubject.onNext(viewModel.storeStockFetcher.convert(responseT))
        return Unit
    }
}
