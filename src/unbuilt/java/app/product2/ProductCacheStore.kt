package app.product2

import com.quamenix.data.product.entity.local.ProductCache
import io.reactivex.Completable
import io.reactivex.Observable

interface ProductCacheStore {
    fun containsId(key: String): Boolean
    fun count(): Int
    fun observeAll(): Completable
    fun observeCount(): Observable<Int>
    fun put(item: ProductCache)
    /**
     * Elements may be null.
     */
    fun insertAll(products: List<ProductCache?>)
    fun clear()
}
