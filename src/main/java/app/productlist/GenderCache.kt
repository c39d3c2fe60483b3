package app.productlist

import io.reactivex.subjects.BehaviorSubject
import app.catalogue.model.ProductAggregations2

/**
 * The caches live in the companion object, so every GenderCache instance shares them; only
 * selectionSubject is per instance.
 */
class GenderCache {

    companion object {
        var selectedIdValue: Int? = null
        val productCache = mutableMapOf<Int?, ProductListCache>()
        val flagCache = mutableMapOf<Int?, List<ProductAggregations2.Color2>>()
        val priceCache = mutableMapOf<Int?, List<ProductAggregations2.Color2>?>()

        /**
         * A null id stores nothing; all three maps are written under the same id.
         */
        fun putCache(id: Int?, data: ProductListCache, flags: List<ProductAggregations2.Color2>, prices: List<ProductAggregations2.Color2>?) {
            id?.let { nid ->
                productCache[nid] = data
                flagCache[nid] = flags
                priceCache[nid] = prices

            }
        }

        /** The caches and [putCache] under the names the sort-order callback uses. */
        val settingsByKey get() = productCache
        val primaryItemsByKey get() = flagCache
        val secondaryItemsByKey get() = priceCache
        fun save(id: Int?, data: ProductListCache, flags: List<ProductAggregations2.Color2>, prices: List<ProductAggregations2.Color2>?) = putCache(id, data, flags, prices)
    }

    val selectionSubject = BehaviorSubject.create<Int>()

    /** Forgets the shared selection and every gender's cached filters, colours and prices. */
    fun clear() {
        selectedIdValue = null
        productCache.clear()
        flagCache.clear()
        priceCache.clear()
    }

    /** The shared caches and selection under the names the product list presenters use. */
    val filtersByGender get() = productCache
    val cachedProductsByGender get() = flagCache
    val allProductsByGender get() = priceCache
    val inventoryConditionCode get() = selectedIdValue

    /** Keeps the full colour list of a gender; a null id stores nothing. */
    fun cacheColors(id: Int?, colors: List<ProductAggregations2.Color2>) {
        id?.let { flagCache[it] = colors }
    }

    fun update(
        id: Int?, selectedId: Int?,
        sizes: List<ProductAggregations2.Size>,
        colors: List<ProductAggregations2.Color2>,
        prices: List<ProductAggregations2.Price2>,
        flags: List<ProductAggregations2.Flag>,
        subCategory: ProductAggregations2.Taxonomy?,
        allColorList: List<ProductAggregations2.Color2>,
        initialPrices: List<ProductAggregations2.Color2>?
    ) {
        // A null selectedId leaves the shared selection and the subject untouched.
        selectedId?.let { gid ->
            selectedIdValue = gid
            selectionSubject.onNext(gid)
        }
        val cache = productCache[id]
        // Aggregations are replaced, but products already cached for this id are carried over.
        val product = ProductListCache(sizes, colors, prices, flags, null, cache?.products, subCategory)
        putCache(id, product, allColorList, initialPrices)

    }
}
