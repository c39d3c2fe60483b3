/*
 * Accepts SKUs whose product relation has a target id.
 */
package app.product2

import com.quamenix.data.product.entity.local.ProductSkuCache

object SkuHasProductFilter : (ProductSkuCache) -> Boolean {
    override fun invoke(sku: ProductSkuCache): Boolean =
        sku.product?.targetId != null
}
