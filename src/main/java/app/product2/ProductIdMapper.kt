/*
 * Maps a color cache entry to its product's targetId; it throws NullPointerException when the
 * product or the targetId is null.
 */
package app.product2

import com.quamenix.data.product.entity.local.ProductColorCache

internal object ProductIdMapper : Function1<ProductColorCache, Long> {

    override fun invoke(
        map: ProductColorCache
    ) = map.product?.targetId!!
}
