package app.di3

import com.quamenix.data.product.entity.local.ProductSkuCacheEntityInfo

/**
 * Holds a lazily created shared [ProductSkuCacheEntityInfo].
 */
object ServiceRegistry {
    /**
     * Built on first access of value; Kotlin's default lazy is synchronized, so one instance is
     * shared.
     */
    val services: Lazy<ProductSkuCacheEntityInfo> = lazy { ProductSkuCacheEntityInfo() }
}
