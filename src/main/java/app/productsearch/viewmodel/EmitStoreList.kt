/*
 * Converts a StoreList response with storeListFetcher and pushes the result to storeListSubject;
 * the argument must be an SPAResponseT or the cast throws.
 */
package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import kotlin.jvm.internal.Lambda

class EmitStoreList(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(response: Any?): Any {
        val responseT = response as SPAResponseT<com.quamenix.data.store.entity.StoreList>

        viewModel.storeListSubject.onNext(viewModel.storeListFetcher.convert(responseT))
        return Unit
    }
}
