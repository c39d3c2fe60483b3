/*
 * Exposes the product detail cache mapping through a single static entry point that delegates to
 * ProductMappers.toProductCache with its arguments unchanged.
 */
package app.mapper

import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.SimilarProductsResult
import mapper.ProductMappers

/** A product detail as its cache entry, under the name the detail cache writer calls ([ProductMappers.toProductCache]). */
object ProductBuilder {
    /**
     * JvmStatic lets Java callers write ProductBuilder.parseDetail(...) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun parseDetail(result: ProductDetailResult, priceGroup: String?, similar: SimilarProductsResult?) =
        ProductMappers.toProductCache(result, priceGroup, similar)
}
