/*
 * Turns a product search response into a recommendation item result and emits it on the view
 * model's alternateRecommendations stream. Each listed product is copied field by field into a
 * RecommendResult. Its prices are summarised through SalesPriceSummarySpa.from, and its l1Id is
 * converted by toL1IdOrNull.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductRecommendationResult
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.RecommendResult
import com.quamenix.data.product.entity.SalesPriceSummarySpa

internal class ProductListingHandler(
    private val viewModel: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>
) : Function1<SPAResponseT<ProductResultSpa>, Unit> {

    override fun invoke(
        item: SPAResponseT<ProductResultSpa>
    ) {
        // A null result or item list is not skipped: it becomes a null list inside
        // ProductItemResult, and the mapper output is still emitted.
        val items = item.result?.items
        viewModel.apply {
            // The constructor arguments are positional, so their order must match
            // RecommendResult's parameters. The first ProductItemResult argument and the fifth
            // RecommendResult argument are always null here.
            alternateRecommendations.onNext(
                recommendationItem3Mapper.convert(
                    ProductRecommendationResult.ProductItemResult(
                        null,
                        items?.map { product ->
                            RecommendResult(
                                SalesPriceSummarySpa.from(product.prices),
                                product.rating,
                                product.representative,
                                product.productId,
                                null,
                                product.priceGroup,
                                product.l1Id.toL1IdOrNull(),
                                product.name,
                                product.genderName,
                                product.images,
                                product.colors,
                                product.sizes,
                                product.plds
                            )
                        }
                    )
                )
            )
        }
    }
}
