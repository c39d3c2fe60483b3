/*
 * Blanks prices, SKU prices and flags on every product refreshed an hour or more ago, then returns
 * the same objects in a new list.
 */
package app.product2

import com.quamenix.data.product.entity.local.ProductCache

private const val HOUR_IN_MS = 3_600_000L

internal class LegacyStaleProductMapper(private val store: LegacyProductCacheStore) : (List<ProductCache>) -> List<ProductCache> {
    override fun invoke(products: List<ProductCache>): List<ProductCache> {
        products.forEach { product ->
            if (System.currentTimeMillis() - product.refreshTimeStamp >= HOUR_IN_MS) {
                product.prices = null
                product.skus?.forEach { sku ->
                    sku.clearPrices()
                }
                product.flags = listOf()
            }
        }
        return ArrayList(products)
    }
}
