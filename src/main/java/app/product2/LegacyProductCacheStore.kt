/*
 * Keeps a local ObjectBox cache of products whose favourite and pending-sync state lives on their
 * colour rows. insertAll folds duplicate input products together, then merges each one with its
 * stored row by productId so ids and local colour flags carry over. markFavorites recomputes
 * favourites from a list of l2 ids and pushes every product to productsSubject. observeCount
 * merges those pushes with a query-backed stream and runs each list through
 * LegacyStaleProductMapper. refresh pushes every stored product again.
 */
package app.product2

import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductCacheEntityInfo as ProductCache_
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductColorCacheEntityInfo as ProductColorCache_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryBuilder.StringOrder
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.subjects.PublishSubject

class LegacyProductCacheStore(
    @JvmField val productBox: Box<ProductCache>,
    @JvmField val colorBox: Box<ProductColorCache>
) : ProductCacheStore {
    /**
     * Receives full product lists from markFavorites and refresh. Only observeCount subscribers
     * see them, and the lists skip the favourite/unsynced filter.
     */
    @JvmField val productsSubject = PublishSubject.create<List<ProductCache>>()

    override fun containsId(id: String): Boolean {
        val builder = productBox.query()
        // The match ignores case, so "abc" finds a stored "ABC".
        builder.equal(ProductCache_.productId, id, StringOrder.CASE_INSENSITIVE)
        return builder.build().count() > 0
    }

    override fun count(): Int {
        val builder = colorBox.query()
        builder.notNull(ProductColorCache_.unsyncedCount)
        // Sums the pending counts over colours. For example, colours with 2 and 3 give 5, and no
        // matching rows give 0.
        return builder.build().find().map { it.unsyncedCount ?: 0 }.sum()
    }

    override fun observeCount(): ObservableMap<List<ProductCache>, List<ProductCache>> {
        val builder = productBox.query()
        // The link keeps a product when at least one colour is a favourite or not yet synced. or()
        // joins the two conditions.
        builder.link(ProductCache_.productColorCacheList).apply {
            equal(ProductColorCache_.isFavorite, true)
            or()
            equal(ProductColorCache_.isSynced, false)
        }
        val query = builder.build()
        return ObservableMap(
            Observable.merge(productsSubject, Observable.create(dq.c_2(query))),
            LegacyStaleProductMapper(this)
        )
    }

    override fun put(products: ProductCache) {
        insertAll(listOf(products))
    }

    /**
     * Runs in two passes. The first pass collapses input entries sharing a productId into the
     * first one. The second pass reuses ids and local flags from stored rows, then saves
     * everything in one put.
     */
    override fun insertAll(products: List<ProductCache>) {
        val insertProducts = mutableListOf<ProductCache>()
        products.forEach { product ->
            val existingProduct =
                insertProducts.find { it.productId == product.productId }
            if (existingProduct != null) {
                product.colors?.forEach { color ->
                    if (existingProduct.colors?.find { it.displayCode == color.displayCode } == null) {
                        existingProduct.colors?.add(color)
                        existingProduct.skus?.add(
                            ProductConverter.createSkuCache(
                                product, color
                            )
                        )
                    }
                }
            } else {
                if (product.prices != null) {
                    product.skus?.add(
                        ProductConverter.createSkuCache(
                            product,
                            product.colors?.find { it.displayCode == product.repColorDisplayCode })
                    )
                }
                product.flags = listOf()
                insertProducts.add(product)
            }
        }
        val builder = productBox.query()
        builder.`in`(
            ProductCache_.productId,
            insertProducts.mapNotNull { it.productId }.toTypedArray(),
            StringOrder.CASE_INSENSITIVE
        )
        val existingProducts = builder.build().find()
        insertProducts.forEach {
            // Binds the entity to productBox, which ObjectBox relations need before they are read
            // or saved.
            productBox.attach(it)

            existingProducts.find { existingProduct ->
                existingProduct.productId == it.productId
            }?.let { existingProduct ->
                it.mergeFrom(existingProduct)
                it.colors?.forEach { color ->
                    val existingColor =
                        existingProduct.colors?.find { existingColor -> existingColor.code == color.code }
                    if (existingColor != null) {
                        // Reusing the stored id makes put update that row instead of adding a new
                        // one.
                        color.id = existingColor.id
                        existingColor.sortIndex?.let { sortIndex ->
                            color.sortIndex = sortIndex
                        }
                        // Favourite state always comes from the store, so a fresh download does
                        // not clear it.
                        color.isFavorite = existingColor.isFavorite
                        if (existingColor.isSynced == false) {
                            // 未同期の場合はカラーのフラグ系の情報を引き継ぐ
                            color.isSynced = existingColor.isSynced
                            color.unsyncedCount = existingColor.unsyncedCount
                        }
                    }
                }
                it.skus?.forEach { sku ->
                    existingProduct.skus?.find { existingSku ->
                        sku.color?.code == existingSku.color?.code && sku.size?.code == existingSku.size?.code
                    }?.let { existingSku ->
                        sku.id = existingSku.id
                    }
                }
            }

            // LegacyStaleProductMapper treats the product as stale once this is an hour old.
            it.refreshTimeStamp = System.currentTimeMillis()
        }
        productBox.put(insertProducts)
    }

    /** The colours hold the favourites here: a synced colour is one while a SKU of it has a favourite l2 id. */
    @Synchronized
    override fun markFavorites(l2Ids: List<String>) {
        val products = productBox.all
        products.forEach { product ->
            product.skus?.forEach { it.isFavorite = it.l2Id in l2Ids }
            // Colours still waiting to sync are skipped, so their local favourite state survives.
            product.colors?.filter { it.isSynced != false }?.forEach { color ->
                color.isFavorite = product.skus?.any { it.isFavorite && it.color?.code == color.code } == true
                colorBox.put(color)
            }
        }
        productBox.put(products)
        productsSubject.onNext(products)
    }

    override fun clear() {
        // Both boxes are emptied in one transaction, so no reader sees products without colours.
        productBox.store.runInTx {
            productBox.removeAll()
            colorBox.removeAll()
        }
    }

    override fun refresh(): io.reactivex.Completable = io.reactivex.Completable.fromAction { productsSubject.onNext(productBox.all) }

    fun pageProducts(offset: Int, limit: Int): List<ProductCache> {
        val builder = productBox.query()
        builder.link(ProductCache_.productColorCacheList).apply {
            equal(ProductColorCache_.isFavorite, true)
            or()
            equal(ProductColorCache_.isSynced, false)
        }
        // Uses the same filter as observeCount and copies the result before slicing it.
        val allProducts = builder.build().find()
        val copyProducts = ArrayList(allProducts)

        if (copyProducts.size <= offset) return listOf()

        return copyProducts.subList(
            offset,
            if (copyProducts.size > offset + limit) offset + limit else copyProducts.size
        )
    }
}
