package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductTaxonomy
import com.quamenix.data.product.entity.ProductTaxonomyResult
import dr.r_2

/**
 * Only copies status and result into a ProductTaxonomy; it never fails and never changes them.
 */
internal object ProductTaxonomyMapper : (SPAResponseT<ProductTaxonomyResult>) -> r_2<ProductTaxonomy> {
    override fun invoke(response: SPAResponseT<ProductTaxonomyResult>): r_2<ProductTaxonomy> =
        r_2.just(
            ProductTaxonomy(
                status = response.status,
                result = response.result
            )
        )
}
