/*
 * Returns the product target id of a SKU.
 */
package app.product2

import com.quamenix.data.product.entity.local.ProductSkuCache

object SkuProductIdSelector : (ProductSkuCache) -> Long {
    override fun invoke(sku: ProductSkuCache): Long =
        sku.product?.targetId!!
}
