/*
 * Strips prices, flags and SKU stock and arrival details from products refreshed an hour or more
 * ago, and returns them in a new list.
 */
package app.product2

import com.quamenix.data.product.entity.local.ProductCache

private const val HOUR_IN_MS = 3_600_000L

internal class StaleProductCleaner(
    private val store: ObjectBoxProductCacheStore
) : (List<ProductCache>) -> List<ProductCache> {
    override fun invoke(products: List<ProductCache>): List<ProductCache> {
        products.forEach { product ->
            if (System.currentTimeMillis() - product.refreshTimeStamp >= HOUR_IN_MS) {
                product.prices = null
                product.skus?.forEach { sku ->
                    sku.clearPrices()
                    sku.onlineStockStatus = null
                    sku.arrivalDescription = null
                }
                product.flags = listOf()
            }
        }
        return ArrayList(products)
    }
}
