package app.product2

import com.quamenix.data.product.entity.local.ProductCache
import io.reactivex.Completable
import io.reactivex.internal.operators.observable.ObservableMap

/**
 * Cache of products; implementations keep local flag state such as favorites and unsynced counts
 * across refreshed data.
 */
interface ProductCacheStore {
    fun put(products: ProductCache)

    fun insertAll(products: List<ProductCache>)

    /** Stores the products (the search results' name for [insertAll]). */
    fun save(products: List<ProductCache>) = insertAll(products)

    fun clear()

    fun containsId(id: String): Boolean

    fun count(): Int

    /**
     * The observed list is passed through a stale-data mapper before it is delivered.
     */
    fun observeCount(): ObservableMap<List<ProductCache>, List<ProductCache>>

    fun refresh(): Completable

    /** Marks the cached synced SKUs favourite whose l2 id the member's favourites hold, and the others not. */
    fun markFavorites(l2Ids: List<String>) {}

    /** Re-reads every cached product for the observers; the same as refresh. */
    fun observeAll(): Completable = refresh()
}
