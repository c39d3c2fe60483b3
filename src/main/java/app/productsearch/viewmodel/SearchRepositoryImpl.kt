/*
 * Implements ProductSearchApi by sending product, store-stock, store-list, recommended-store and
 * ranking requests, and publishing each converted result on an Rx subject instead of returning it.
 * Every fetch method returns a Completable that only reports completion or failure, while its
 * doOnSuccess converts the response and pushes it to the subject that matches that call. Several
 * calls also push their failure to a separate error subject, and that failure still reaches the
 * Completable as well. Keyed streams filter pair-valued subjects by the key the caller gave the
 * fetch, so screens can tell apart results for different requests. The store selection lives in
 * storeSelectionStorage's preferences and selectionSubject, and restoreState and
 * clearSearchResults update both. Recent queries are kept only in memory.
 */
package app.productsearch.viewmodel

import app.devices.auth.AuthStateSource
import app.product2.ProductCacheStore
import app.product2.ProductSearchRepository
import app.response.Converter
import app.response.MemoryCache
import app.response.handleResponseErrors
import app.response.withDevicesCompletable
import app.store.StoreLocalSource
import storeselection.StoreSelection
import storeselection.StoreSelectionKey
import storeselection.StoreSelectionStorage
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductSearchResult
import com.quamenix.data.product.entity.StoreProductsRankingResult
import com.quamenix.data.search.entity.SearchRecommendedStore
import com.quamenix.data.search.entity.SearchStoreResult
import com.quamenix.data.store.entity.StoreList
import com.quamenix.data.store.entity.StoreStockDetailList
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The four type parameters are the caller-facing shapes the Converters produce. storeListFetcher
 * and storeStockFetcher both yield STORELIST, so store lists and store-stock lists share one type
 * even though they come from different endpoints.
 */
class SearchRepositoryImpl<
        PRODUCT : Any,
        STORE : Any,
        RECOMMENDED_STORE : Any,
        STORELIST : Any>(
    private val productApi: ProductSearchRepository,
    private val requester: SearchRequester,
    val storeCache: ProductCacheStore,
    private val recentStores: StoreLocalSource,
    private val storeSelectionStorage: StoreSelectionStorage,
    val productSearchFetcher: Converter<PRODUCT, ProductSearchResult>,

    private val storeSearchFetcher: Converter<STORE, SearchStoreResult>,

    val recommendedStoreFetcher: Converter<RECOMMENDED_STORE, SPAResponseT<List<SearchRecommendedStore>>>,

    val storeListFetcher: Converter<STORELIST, SPAResponseT<StoreList>>,

    val storeStockFetcher: Converter<STORELIST, SPAResponseT<StoreStockDetailList>>,

    private val cachePolicy: AuthStateSource,

    val productRankingFetcher: Converter<PRODUCT, SPAResponseT<StoreProductsRankingResult>>
) : ProductSearchApi<PRODUCT, STORE, RECOMMENDED_STORE, STORELIST> {
    /**
     * Holds pairs of the caller's key and the converted result, filled by the keyed searchProducts
     * and filtered by observeProduct. As a PublishSubject it replays nothing, so anyone who
     * subscribes after a result was emitted misses it.
     */
    val productSearchSubject = PublishSubject.create<Pair<String?, PRODUCT>>()

    init {
        // Subjects created without being kept.
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
    }

    /**
     * Holds pairs keyed by the key passed to fetchRecommendedStores. storesObservable exposes
     * every pair, while observeStoreById keeps only the pairs for one key.
     */
    val recommendedStoreSubject = PublishSubject.create<Pair<String, RECOMMENDED_STORE>>()

    init {
        PublishSubject.create<Any>()
    }

    val storeListSubject = PublishSubject.create<STORELIST>()
    /**
     * Receives failures from fetchRecommendedStoresByDistance.
     */
    val storeListErrorSubject = PublishSubject.create<Throwable>()
    /**
     * Filled by the paged searchProducts and exposed through recommendedStoreStream and
     * observeStoreSelection.
     */
    val storeStockSubject = PublishSubject.create<STORELIST>()
    /**
     * Filled by fetchStoreStock and exposed through productsFeedStream and observeInventory.
     */
    val storeStockListSubject = PublishSubject.create<STORELIST>()
    /**
     * Receives failures from the paged searchProducts.
     */
    val storeStockErrorSubject = PublishSubject.create<Throwable>()
    /**
     * Filled by fetchStoreProductsByQuery and exposed through productsObservable. Its failures go
     * to storeSelectionErrorSubject.
     */
    val storeListSelectionSubject = PublishSubject.create<STORELIST>()
    val storeSelectionErrorSubject = PublishSubject.create<Throwable>()

    val productResultSubject = BehaviorSubject.create<PRODUCT>()
    /**
     * Filled by fetchProductDetail. As a BehaviorSubject it replays its last pair to each new
     * subscriber.
     */
    val productSearchKeySubject = BehaviorSubject.create<Pair<String?, PRODUCT>>()
    /**
     * Entries are keyed by storeId + gender. fetchSizeRecommendation writes them and
     * loadStoreFilters reads them, so both must build the key the same way, for example "123" +
     * "men" gives "123men".
     */
    val storeProductsSubjectMap = MemoryCache<PRODUCT>(0)
    /**
     * Starts as an empty list, so the first read has a value. The keyed searchProducts moves each
     * query to the front without duplicates: with [b, a], a search for a gives [a, b].
     */
    private val recentQueries = BehaviorSubject.createDefault(emptyList<String>())

    /**
     * hide() keeps callers from casting the stream back to a subject and emitting into it.
     */
    fun productsFeedStream() = storeStockListSubject.hide()

    override fun observeInventory() = productsFeedStream()

    fun recommendedStoreStream() = storeStockSubject.hide()

    override fun observeStoreSelection() = recommendedStoreStream()

    /** The recommended stores that fetchRecommendedStores published, keyed as it was called. */
    override fun storesObservable() = io.reactivex.internal.operators.observable.ObservableHide(recommendedStoreSubject)

    override fun fetchRecommendedStores(
        key: String,
        limit: Int,
        storeId: String?,
        microPage: Boolean
    ): Completable {
        // An empty storeId becomes null, so Retrofit leaves out the storeId query parameter.
        val apiCall = requester.service.fetchRecommendedStores(
            requester.requestConfig.region,
            requester.requestConfig.locale,
            limit,
            storeId?.takeIf { it.isNotEmpty() },
            true
        ).handleResponseErrors(requester.responseMapper)
        // ignoreElement drops the response, so callers see the data only through
        // recommendedStoreSubject.
        return apiCall
            .doOnSuccess { response ->
                recommendedStoreSubject.onNext(key to recommendedStoreFetcher.convert(response))
            }
            .ignoreElement()
            .withDevicesCompletable(cachePolicy, microPage) {
                // The retry lambda passes microPage as false.
                fetchRecommendedStores(key, limit, storeId, false)
            }
    }

    /**
     * Fetches one page of store stock, starting at the caller's offset, with a fixed size of 20.
     * takeIf turns both false and null into null, so onlyStoreWithStock is sent only when it is
     * true.
     */
    override fun searchProducts(
        l2Id: String,
        priceGroup: String?,
        areaCode: String?,
        keyword: String?,
        unit: ProductSearchApi.DistanceUnit?,
        latitude: String?,
        longitude: String?,
        storeTypeCode: String?,
        storeItemCode: String?,
        storeIds: String?,
        businessStatus: String?,
        onlyStoreWithStock: Boolean?,
        parkingFlg: Int?,
        offset: Int
    ) = requester.fetchStoreStocks(
        l2Id,
        priceGroup,
        areaCode,
        keyword,
        unit?.value,
        latitude,
        longitude,
        storeTypeCode,
        storeItemCode,
        storeIds,
        businessStatus,
        onlyStoreWithStock.takeIf { it == true },
        parkingFlg,
        offset,
        20
    )
        .doOnSuccess { storeStockSubject.onNext(storeStockFetcher.convert(it)) }
        .doOnError { storeStockErrorSubject.onNext(it) }
        .ignoreElement()

    override fun productsObservable() = storeListSelectionSubject.hide()

    fun selectedStoreStream() = storeSelectionStorage.selectionSubject

    /**
     * Returns the read-only stream of saved store selections.
     */
    override fun getSearchHistory() = storeSelectionStorage.selectionSubject.hide()

    /** The selected store's storeId6, each time a selection is saved or cleared. */
    override fun getSearchStateStream() = io.reactivex.internal.operators.observable.ObservableHide(storeSelectionStorage.selectionSubject.map { it.g1ImsStoreId6 })

    /** The queries searchProducts ran, latest first, each once. */
    override fun getRecentSearchesStream() = io.reactivex.internal.operators.observable.ObservableHide(recentQueries)

    /** The names of the cached products. */
    override fun getProductSuggestions() =
        io.reactivex.internal.operators.observable.ObservableHide(storeCache.observeCount().map { list -> list.mapNotNull { it.name } })

    /** One page of products for keyword; the filters the product API has no field for are not sent. */
    override fun searchProductsByFilters(
        keyword: String, limit: Int?, offset: Int?, storeCode: String?, languageCode: String?,
        inventory: Boolean?, radius: Int?, latitude: String?, sort: Int?, gender: Set<String>?,
        categories: Set<String>?, brands: Set<String>?, colors: String?, minPrice: Int?, maxPrice: Int?,
        pricesRange: Int?, sizes: Int?, longitude: String?, distanceUnit: String?, pageNumber: String?,
        searchKey: String?
    ) = productApi.searchProducts(
        limit, offset, keyword, null, null, sort, storeCode, if (inventory == true) 1 else null,
        colors?.let { setOf(it) }, sizes?.let { setOf(it.toString()) }, null, null,
        categories?.firstOrNull()?.toIntOrNull(),
        if (minPrice != null || maxPrice != null) "${minPrice ?: ""}-${maxPrice ?: ""}" else null,
        null, null, null
    )

    /**
     * Because productSearchKeySubject replays, a subscriber that arrives after fetchProductDetail
     * still gets the last pair, but only if its key equals storeId. fetchProductDetail's key is a
     * non-null String, so a null storeId never matches.
     */
    override fun observeStore(storeId: String?) =
        productSearchKeySubject.hide()
            .filter { it.first == storeId }
            .map { it.second }

    fun sizeRecommendationKeySubject() = productResultSubject.hide()

    /**
     * Only results emitted after subscription arrive, because recommendedStoreSubject does not
     * replay.
     */
    override fun observeStoreById(id: String?) =
        recommendedStoreSubject.hide()
            .filter { it.first == id }
            .map { it.second }

    /**
     * Reads the selection straight from storage, not from selectionSubject.
     */
    override fun getSearchState(): StoreSelection {
        return storeSelectionStorage.loadSelection()
    }

    /**
     * Sends only query and code, with withDetails set to true. The result is wrapped as
     * ProductSearchResult(null, it) before conversion, and a null result emits nothing but still
     * completes.
     */
    override fun fetchProductDetail(query: String?, code: String?, key: String) =
        productApi.searchProducts(
            null, null, query, code, true, null, null, null, null, null, null, null, null, null, null,
            null, null
        )
            .doOnSuccess { response -> response.result?.let { productSearchKeySubject.onNext(key to productSearchFetcher.convert(ProductSearchResult(null, it))) } }
            .ignoreElement()

    fun observeStoreSearchFilters() = storeListSubject.hide()

    override fun observeStoreList() = observeStoreSearchFilters()

    /**
     * Fetches the first page (offset 0, size 20) for the given store ids. Failures reach only the
     * returned Completable.
     */
    override fun fetchStoreStock(l2Id: String, storeIds: String?, priceGroup: String?) =
        requester.fetchStoreStocks(
            l2Id, priceGroup, null, null, null, null, null, null, null, storeIds, null, null, null, 0, 20
        )
            .doOnSuccess { storeStockListSubject.onNext(storeStockFetcher.convert(it)) }
            .ignoreElement()

    /**
     * Uses the same storeId + gender key that fetchSizeRecommendation writes.
     */
    override fun loadStoreFilters(storeId: String, gender: String) =
        storeProductsSubjectMap.get(storeId + gender)

    override fun searchProducts(
        key: String,
        offset: Int?,
        limit: Int?,
        query: String?,
        code: String?,
        withDetails: Boolean?,
        sort: Int?,
        conditionCode: String?,
        conditionType: Int?,
        colorCodes: Set<String>?,
        sizeCodes: Set<String>?,
        flagCodes: Set<String>?,
        flagCode: String?,
        genderId: Int?,
        categoryId: Int?,
        subcategoryId: Int?,
        classId: Int?,
        priceRange: String?,
        sortBy: String?,
        sortOrder: String?,
        source: String?
    ): Completable {
        // Refreshes the cache in the background; failures are ignored.
        storeCache.refresh().onErrorComplete().subscribe()
        // An empty conditionCode is treated as no code.
        var selectedCode = if (conditionCode.isNullOrEmpty()) null else conditionCode
        // A code is sent only with a nonzero type. For example, type 1 with code "" gives a null
        // code and condition 0, type 2 with no code stays 2, and a null type gives 0.
        if (conditionType == null || conditionType == 0) {
            selectedCode = null
        }
        // Condition 1 needs a code; without one condition 0 is sent.
        val condition =
            if (conditionType != null && (conditionType != 1 || selectedCode != null)) conditionType else 0
        // Ids are joined in the order gender, category, subcategory, class. For example, gender 1,
        // category 5 and class 9 give "1,5,9". With no ids the joined value is sent as null.
        val ids = ArrayList<Int>()
        if (genderId != null) {
            ids.add(genderId)
        }
        if (categoryId != null) {
            ids.add(categoryId)
        }
        if (subcategoryId != null) {
            ids.add(subcategoryId)
        }
        if (classId != null) {
            ids.add(classId)
        }
        val joinedIds = ids.joinToString(",")
        // A null or empty query is not recorded. orEmpty guards a null value.
        if (!query.isNullOrEmpty()) {
            recentQueries.onNext(listOf(query) + (recentQueries.value.orEmpty() - query))
        }

        // A non-empty flagCodes takes precedence over flagCode. A single flagCode is translated,
        // and unknown names pass through unchanged. "newArrivals" becomes the one element
        // "salesStart,newSKU", not two elements.
        val flags: Set<String>? = if (flagCodes.isNullOrEmpty()) {
            if (flagCode == null) {
                null
            } else {
                // Maps the feature name to the flag codes the API expects.
                val newFlagCode = when (flagCode) {
                    "limitedOffer" -> "limitedOffer"
                    "onlineEarlyAccess" -> "preSales"
                    "newArrivals" -> "salesStart,newSKU"
                    "onlineExclusive" -> "onlineOnly"
                    "discount" -> "discount"
                    "storeLimited" -> "limitedStore"
                    "appmemberLimited" -> "appmemberLimited"
                    "comingSoon" -> "comingSoon"
                    else -> flagCode
                }
                setOf(newFlagCode)
            }
        } else {
            flagCodes
        }

        // Arguments are positional. subcategoryId goes both inside the joined ids and in its own
        // slot.
        return productApi.searchProducts(
            limit,
            offset,
            query,
            code,
            withDetails,
            sort,
            selectedCode,
            condition,
            colorCodes,
            sizeCodes,
            flags,
            if (joinedIds.isEmpty()) null else joinedIds,
            subcategoryId,
            priceRange,
            sortBy,
            sortOrder,
            source
        )
            .doOnSuccess { response -> response.result?.let { productSearchSubject.onNext(key to productSearchFetcher.convert(ProductSearchResult(null, it))) } }
            .ignoreElement()
    }

    /**
     * Removes the stored id, name, selection type and update time, then emits a selection with an
     * empty id. Subscribers of getSearchStateStream therefore receive "".
     */
    override fun clearSearchResults() {
        val key = StoreSelectionKey.O2O
        storeSelectionStorage.preferences.edit()
            .remove(key.keyStoreId6)
            .remove(key.keyStoreName)
            .remove(key.keyStoreSelectionType)
            .remove(key.keyLastUpdatedTime)
            .apply()
        storeSelectionStorage.selectionSubject.onNext(
            StoreSelection("", null, null, null, null)
        )
    }

    /**
     * Sends no coordinates, store ids or business status, and a null offset and limit, so Retrofit
     * leaves out all of them. Only true is sent for onlyStoreWithStock.
     */
    override fun fetchStoreProductsByQuery(
        l2Id: String,
        priceGroup: String?,
        areaCode: String?,
        keyword: String?,
        unit: ProductSearchApi.DistanceUnit?,
        storeTypeCode: String?,
        storeItemCode: String?,
        onlyStoreWithStock: Boolean?,
        parkingFlg: Int?
    ) = requester.fetchStoreStocks(
        l2Id,
        priceGroup,
        areaCode,
        keyword,
        unit?.value,
        null,
        null,
        storeTypeCode,
        storeItemCode,
        null,
        null,
        onlyStoreWithStock.takeIf { it == true },
        parkingFlg,
        null,
        null
    )
        .doOnSuccess { storeListSelectionSubject.onNext(storeStockFetcher.convert(it)) }
        .doOnError { storeSelectionErrorSubject.onNext(it) }
        .ignoreElement()

    /**
     * Fetches a page of 20 stores from the caller's offset. Results go to storeListSubject and
     * failures to storeListErrorSubject, and the failure is also passed on to the Completable.
     */
    override fun fetchRecommendedStoresByDistance(
        payAtStore: Boolean?,
        clickAndCollect: Boolean?,
        unit: ProductSearchApi.DistanceUnit?,
        latitude: String?,
        longitude: String?,
        keyword: String?,
        areaCode: String?,
        offset: Int
    ) = requester.service.searchStores(
        requester.requestConfig.region,
        requester.requestConfig.locale,
        payAtStore,
        clickAndCollect,
        unit?.value,
        latitude,
        longitude,
        keyword,
        areaCode,
        offset,
        20,
        true
    ).handleResponseErrors(requester.responseMapper)
        .doOnSuccess { storeListSubject.onNext(storeListFetcher.convert(it)) }
        .doOnError { storeListErrorSubject.onNext(it) }
        .ignoreElement()

    /**
     * An error gives the cached subject for this key the empty ranking, so it stays open for the
     * result of a retry.
     */
    override fun fetchSizeRecommendation(storeId: String, gender: String) = run {
        // Must match the key loadStoreFilters reads.
        val productKey = storeId + gender
        // Requests the top 20 ranked products for the store and gender. doOnError does not absorb
        // the failure, so the Completable still fails after the empty ranking is emitted.
        requester.service.fetchStoreProductsRanking(
            requester.requestConfig.region,
            requester.requestConfig.locale,
            storeId,
            gender,
            20,
            true
        ).handleResponseErrors(requester.responseMapper)
            .doOnSuccess { storeProductsSubjectMap.get(productKey).onNext(productRankingFetcher.convert(it)) }
            .doOnError { storeProductsSubjectMap.get(productKey).onNext(productRankingFetcher.convert(SPAResponseT("", null))) }
            .ignoreElement()
    }

    /**
     * A selection with a null or empty storeId6 is ignored: nothing is stored and nothing is
     * emitted.
     */
    override fun restoreState(body: StoreSelection) {
        val storeId6 = body.g1ImsStoreId6
        if (!storeId6.isNullOrEmpty()) {
            val key = StoreSelectionKey.O2O
            // A missing business status is stored as "" and a missing update time as 0. The
            // selection type is stored by its name.
            storeSelectionStorage.preferences
                .edit()
                .putString(
                    key.keyStoreId6,
                    storeId6
                )
                .putString(
                    key.keyStoreName,
                    body.storeDisplayName
                )
                .putString(
                    key.keyStoreSelectionType,
                    body.storeSelectionType?.name
                )
                .putString(
                    key.keyBusinessStatus,
                    body.businessStatus?.value ?: ""
                )
                .putLong(
                    key.keyLastUpdatedTime,
                    body.lastUpdatedTime ?: 0L
                )
                .apply()
            // Emits only after the edit has been applied, so subscribers see the selection that
            // storage now holds.
            storeSelectionStorage.selectionSubject.onNext(body)
        }
    }

    /**
     * Nothing is replayed, so a caller must subscribe before the matching searchProducts emits.
     */
    override fun observeProduct(key: String) =
        productSearchSubject
            .filter { it.first == key }
            .map { it.second }
}
