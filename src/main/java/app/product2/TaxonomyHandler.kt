/*
 * Stores the loaded taxonomy tree through taxonomyReader when the result is non-null. It then
 * pushes false on booleanRelay in either case, the same value TaxonomyErrorHandler sends on
 * failure.
 */
package app.product2

import com.quamenix.data.product.entity.ProductTaxonomy

internal class TaxonomyHandler(
    private val viewModel: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>
) : Function1<ProductTaxonomy, Unit> {

    override
        fun invoke(
        store: ProductTaxonomy
    ) {
        viewModel.apply {
            store.result?.let { taxonomyReader.writeTaxonomyTree(it) }
            booleanRelay.onNext(false)
        }
    }
}
