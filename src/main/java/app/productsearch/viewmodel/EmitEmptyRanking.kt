/*
 * An error callback that ignores the throwable and emits a converted ranking with a null result to
 * storeProductsSubjectMap under the key.
 */
package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import kotlin.jvm.internal.Lambda

class EmitEmptyRanking(private val viewModel: SearchRepositoryImpl<Any, Any, Any, Any>, private val key: String?) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(throwable: Any?) {
        viewModel.storeProductsSubjectMap.emit(
                (viewModel.productRankingFetcher.convert(SPAResponseT("", null))), key)
    }
}
