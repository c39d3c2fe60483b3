/*
 * The success counterpart of EmitEmptyRanking: it converts a store products ranking response with
 * productRankingFetcher and emits the result to storeProductsSubjectMap under the same key.
 */
package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.StoreProductsRankingResult
import kotlin.jvm.internal.Lambda

class EmitRankingResult(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>, private val key: String?) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        val responseT = response as SPAResponseT<StoreProductsRankingResult>

        viewModel.productRankingFetcher.convert(responseT).let {
            viewModel.storeProductsSubjectMap.emit(it, key)
        }
    }
}
