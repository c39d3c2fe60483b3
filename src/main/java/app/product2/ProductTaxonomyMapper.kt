/*
 * Copies a taxonomy response's status and result into a ProductTaxonomy and returns it as a Single
 * that succeeds at once, so it fits wherever a function returning a Single is expected.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductTaxonomy
import com.quamenix.data.product.entity.ProductTaxonomyResult
import io.reactivex.Single

internal object ProductTaxonomyMapper : (SPAResponseT<ProductTaxonomyResult>) -> Single<ProductTaxonomy> {
    override fun invoke(response: SPAResponseT<ProductTaxonomyResult>): Single<ProductTaxonomy> =
        Single.just(
            ProductTaxonomy(
                status = response.status,
                result = response.result
            )
        )
}
