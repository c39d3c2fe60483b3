/*
 * Builds one SKU cache row from a product cache and an optional colour cache. The colour's values
 * win first, then the representative SKU's, then the product's.
 */
package app.product2

import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductSkuCache

/** Builds the cached SKU rows of a cached product. */
object ProductConverter {

    /**
     * The SKU of [product] in [color]: the representative SKU's ids, size and length with the
     * given colour (the representative's own colour when none is given), its favourite flag and
     * place in the list.
     */
    fun createSkuCache(product: ProductCache, color: ProductColorCache?): ProductSkuCache {
        // repSku may be null. The ids then come out null, while size and pld fall back to the
        // product's selected ones.
        val sku = product.repSku
        // For the favourite flag, the colour's flag wins, then the SKU's, else false. With no
        // colour the row counts as synced, with a null unsynced count and a null sort index.
        return ProductSkuCache(
            l2Id = sku?.l2Id,
            alterationGroupId = sku?.alterationGroupId,
            skuCode = sku?.skuCode,
            color = color?.let {
                // The colour cache becomes a new ProductColor with its codes, name, hidden flag
                // and favourite flag.
                ProductColor(it.code, it.displayCode, it.filterCode, it.name, it.hidden, it.isFavorite)
            } ?: sku?.color,
            size = sku?.size ?: product.selectedSize,
            pld = sku?.pld ?: product.selectedPld,
            salesAvailable = product.salesAvailable,
            displayAvailable = product.displayAvailable,
            isFavorite = color?.isFavorite ?: sku?.isFavorite ?: false,
            isSynced = color?.isSynced ?: true,
            unsyncedCount = color?.unsyncedCount,
            sortIndex = color?.sortIndex
        )
    }
}
