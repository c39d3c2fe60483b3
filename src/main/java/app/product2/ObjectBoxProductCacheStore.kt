/*
 * Keeps a local ObjectBox cache of products whose favourite and pending-sync state lives on SKU
 * rows. insertAll finds stored rows by productId and priceGroupSequence, then mergeSkus and
 * mergeColors carry ids, local flags and missing fields into the incoming entities before one put.
 * markFavorites updates SKU favourites and pushes every product to productsSubject. observeCount
 * merges those pushes with a query-backed stream cleaned by StaleProductCleaner.
 */
package app.product2

import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductCacheEntityInfo as ProductCache_
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductSkuCache
import com.quamenix.data.product.entity.local.ProductSkuCacheEntityInfo as ProductSkuCache_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryBuilder.StringOrder
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.subjects.PublishSubject

class ObjectBoxProductCacheStore(
    @JvmField val productBox: Box<ProductCache>,
    @JvmField val productSkuBox: Box<ProductSkuCache>,
    private val productColorBox: Box<ProductColorCache>
) : ProductCacheStore {
    /**
     * Fed by markFavorites and refresh with every stored product. Only observeCount subscribers
     * see these lists.
     */
    @JvmField val productsSubject = PublishSubject.create<List<ProductCache>>()

    override fun containsId(id: String): Boolean {
        val builder = productBox.query()
        builder.equal(ProductCache_.productId, id, StringOrder.CASE_INSENSITIVE)
        return builder.build().count() > 0
    }

    override fun count(): Int {
        val builder = productSkuBox.query()
        builder.notNull(ProductSkuCache_.unsyncedCount)
        // Sums pending counts across SKUs. For example, 1 and 4 give 5, and none give 0.
        return builder.build().find().map { it.unsyncedCount ?: 0 }.sum()
    }

    override fun observeCount(): ObservableMap<List<ProductCache>, List<ProductCache>> {
        val builder = productBox.query()
        // Keeps products with at least one SKU that is a favourite or not synced.
        builder.link(ProductCache_.productSkuCacheList).apply {
            equal(ProductSkuCache_.isFavorite, true)
            or()
            equal(ProductSkuCache_.isSynced, false)
        }
        val query = builder.build()
        return ObservableMap(
            Observable.merge(productsSubject, Observable.create(dq.c_2(query))),
            StaleProductCleaner(this)
        )
    }

    override fun put(products: ProductCache) {
        insertAll(listOf(products))
    }

    @Synchronized
    override fun insertAll(products: List<ProductCache>) {
        // Unlike the legacy store, this does not collapse duplicate productIds in the input.
        val copyProducts = ArrayList(products)
        val builder = productBox.query()
        builder.`in`(
            ProductCache_.productId,
            copyProducts.mapNotNull { it.productId }.toTypedArray(),
            StringOrder.CASE_INSENSITIVE
        )
        // Both in-conditions must hold, so rows can match any id/sequence combination. The exact
        // pairing is checked below.
        builder.`in`(
            ProductCache_.priceGroupSequence,
            copyProducts.mapNotNull { it.priceGroupSequence }.toTypedArray(),
            StringOrder.CASE_INSENSITIVE
        )
        val existingProducts = builder.build().find()
        copyProducts.forEach { product ->
            productBox.attach(product)

            existingProducts.find {
                // productId is compared exactly here, even though the query ignored case.
                product.productId == it.productId && it.priceGroupSequence == product.priceGroupSequence
            }?.let { existingProduct ->
                product.mergeFrom(existingProduct)
                mergeSkus(product, existingProduct)
                mergeColors(product, existingProduct)
            }

            // StaleProductCleaner checks this timestamp.
            product.refreshTimeStamp = System.currentTimeMillis()
        }
        productBox.put(copyProducts)
    }

    private fun mergeSkus(product: ProductCache, existingProduct: ProductCache) {
        product.skus?.forEach { sku ->
            existingProduct.skus?.find { existingSku ->
                sku.skuCode == existingSku.skuCode
            }?.let { existingSku ->
                sku.id = existingSku.id
                existingSku.sortIndex?.let {
                    sku.sortIndex = it
                }
                // Unsynced SKUs keep all local flags. Otherwise only a stored favourite and its
                // representative flag carry over, and other incoming values stand.
                if (existingSku.isSynced == false) {
                    // 未同期の場合は SKU のフラグ系の情報を引き継ぐ
                    sku.isSynced = existingSku.isSynced
                    sku.unsyncedCount = existingSku.unsyncedCount
                    sku.isFavorite = existingSku.isFavorite
                    sku.isRepresentative = existingSku.isRepresentative
                } else if (existingSku.isFavorite) {
                    sku.isFavorite = existingSku.isFavorite
                    sku.isRepresentative = existingSku.isRepresentative
                }
                // The checks below fill only fields the incoming SKU left null, so new non-null
                // values always win.
                if (sku.alterationGroupId == null) {
                    sku.alterationGroupId = existingSku.alterationGroupId
                }
                if (sku.onlineStockStatus == null) {
                    sku.onlineStockStatus = existingSku.onlineStockStatus
                }
                if (sku.arrivalDescription == null) {
                    sku.arrivalDescription = existingSku.arrivalDescription
                }
                if (sku.earliestArrivalDate == null) {
                    sku.earliestArrivalDate = existingSku.earliestArrivalDate
                }
                if (sku.quantity == null) {
                    sku.quantity = existingSku.quantity
                }
                if (sku.prices == null) {
                    sku.prices = existingSku.prices
                }
                if (sku.storeStockStatus == null) {
                    sku.storeStockStatus = existingSku.storeStockStatus
                }
                if (sku.storePurchaseFlag == null) {
                    sku.storePurchaseFlag = existingSku.storePurchaseFlag
                }
            }
        }
    }

    private fun mergeColors(product: ProductCache, existingProduct: ProductCache) {
        product.colors?.forEach { color ->
            existingProduct.colors?.find { existingColor -> color.code == existingColor.code }
                ?.let { existingColor ->
                    color.id = existingColor.id
                    existingColor.sortIndex?.let { sortIndex ->
                        color.sortIndex = sortIndex
                    }
                    // Unlike mergeSkus, a synced colour's favourite state is not kept and comes
                    // from the incoming data.
                    if (existingColor.isSynced == false) {
                        // 未同期の場合はカラーのフラグ系の情報を引き継ぐ
                        color.isFavorite = existingColor.isFavorite
                        color.isSynced = existingColor.isSynced
                        color.unsyncedCount = existingColor.unsyncedCount
                    }
                }
        }
    }

    @Synchronized
    override fun markFavorites(l2Ids: List<String>) {
        // SKUs without an l2 id or with unsynced changes keep their current favourite state.
        val skus = productSkuBox.all.filter { it.l2Id != null && it.isSynced != false }
        skus.forEach { it.isFavorite = it.l2Id in l2Ids }
        productSkuBox.put(skus)
        // Emits every product, not just favourites, after the SKU updates are saved.
        productsSubject.onNext(productBox.all)
    }

    override fun clear() {
        // All three boxes are emptied in one transaction.
        productBox.store.runInTx {
            productBox.removeAll()
            productSkuBox.removeAll()
            productColorBox.removeAll()
        }
    }

    override fun refresh(): io.reactivex.Completable = io.reactivex.Completable.fromAction { productsSubject.onNext(productBox.all) }

    fun pageProducts(offset: Int, limit: Int): List<ProductCache> {
        val builder = productBox.query()
        builder.link(ProductCache_.productSkuCacheList).apply {
            equal(ProductSkuCache_.isFavorite, true)
            or()
            // This filter differs from observeCount: it keeps SKUs with any non-null unsyncedCount
            // instead of isSynced false.
            notNull(ProductSkuCache_.unsyncedCount)
        }
        val allProducts = builder.build().find()
        val copyProducts = ArrayList(allProducts)

        // An offset at or past the end returns an empty list. Otherwise the slice stops at the end
        // of the list.
        if (copyProducts.size <= offset) return listOf()

        return copyProducts.subList(
            offset,
            if (copyProducts.size > offset + limit) offset + limit else copyProducts.size
        )
    }
}
