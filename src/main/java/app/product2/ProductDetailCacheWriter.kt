/*
 * Handles a product detail response. Only when the result has a non-empty l2s list does it parse
 * the detail for the given price group, store the repository's cache entry if toProductCache
 * produces one, and emit the mapped detail on productSubject. The detail is emitted even when no
 * cache entry was stored; otherwise nothing happens.
 */
package app.product2

import app.mapper.ProductBuilder
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductDetailResult

internal class ProductDetailCacheWriter(
    private val repository: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>,
    private val priceGroup: String?
) : (SPAResponseT<ProductDetailResult>) -> Unit {
    override fun invoke(response: SPAResponseT<ProductDetailResult>) {
        val result = response.result
        if (result != null && result.l2s?.isNotEmpty() == true) {
            val productDetail = repository.productCacheMapper.convert(
                ProductBuilder.parseDetail(result, priceGroup, null)
            )
            val cacheResult = ProductRepositoryImpl.toProductCache(repository, response, priceGroup, null)
            cacheResult?.let { repository.productCache.put(it) }
            repository.productSubject.onNext(productDetail)
        }
    }
}
