/*
 * Predicate that passes a color cache entry only when it has a product with a non-null targetId; a
 * null product gives false.
 */
package app.product2

import com.quamenix.data.product.entity.local.ProductColorCache

internal object HasProductFilter : Function1<ProductColorCache, Boolean> {

    override fun invoke(
        map: ProductColorCache
    ) = map.product?.let {
        it.targetId != null
    } ?: false
}
