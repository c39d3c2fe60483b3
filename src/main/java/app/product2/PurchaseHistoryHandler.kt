/*
 * Converts a purchase history response through the view model's toProductItemResult, maps it with
 * recommendationItem3Mapper and emits it on homeRecommendations. A null result gives a null list,
 * which is still converted and emitted.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.PurchaseHistoryResult

internal class PurchaseHistoryHandler(
    private val viewModel: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>
) : Function1<SPAResponseT<PurchaseHistoryResult>, Unit> {

    override fun invoke(
        item: SPAResponseT<PurchaseHistoryResult>
    ) {
        val list = item.result?.items
        viewModel.apply {
            homeRecommendations.onNext(
                recommendationItem3Mapper.convert(toProductItemResult(list))
            )
        }
    }
}
