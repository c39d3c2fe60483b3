package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import kotlin.jvm.internal.Lambda

class EmitStoreList(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(response: Any?): Any {
        val responseT = response as SPAResponseT<*>

        // Only this handler uses the store-list converter.
        viewModel.storeListSubject.c(viewModel.storeListFetcher.convert(responseT))
        return Unit
    }
}
