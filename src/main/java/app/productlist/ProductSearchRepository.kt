/*
 * Runs product searches and exposes their results, favourites, filter state and taxonomy as RxJava
 * 2 streams. Writes go through runSearch. It compares the new request with the last one, decides
 * whether to drop the stored result and from which offset to page, and hands searchProducts to the
 * inherited executeRequest. Reads observe the search data by string keys built from the same
 * filter ids. Result streams are combined with the user's favourites before they are returned.
 * lastRequestParams and filterStates are updated on every non-forced runSearch call, and
 * searchResult is shared between calls to drive paging.
 */
package app.productlist

import app.action2.HomeRepository
import app.action2.PathSource
import analytics.AnalyticsTracker
import app.catalogue.model.ProductAggregations2
import app.catalogue.model.ProductListBusinessModel
import app.cms.model.CmsBusinessModelMap
import app.menu.CategoryMenu
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.mapping.MappingSource
import app.product2.ProductDataSource
import app.product3.FavoriteDataManager
import app.productsearch.viewmodel.ProductSearchApi
import app.remoteconfig.RemoteConfigBusinessModel
import app.settings.NetworkMonitor
import app.storelist.model.MemberBannerBusinessModel
import app.catalogue.NetworkBoundPresenter
import app.catalogue.ErrorInfo
import app.storelist.model.TickerBusinessModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import app.material.ProductMaterialBusinessModel
import app.model.store.StoreListBusinessModel
import app.oblanex.StringUtils
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PDPBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.search2.KeywordSuggestionModel
import app.search2.ProductListTargetBusinessModel
import app.search2.TaxonomyBusinessModel
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import search.history.QueryHistoryDataManager
import remoteconfig.RemoteConfigSource
import app.search2.SearchHistoryBusinessModel
import store.product.StoreListProductBusinessModel as StoreListProduct
import store.search.model.SearchRecommendedStoresBusinessModel
import store.search.model.SearchStoreBusinessModel

/**
 * subscribeScheduler, observeScheduler, loadingSubject, disposables, showLoading, hideLoading and
 * executeRequest are not declared here and come from the supertypes; the network monitor and both
 * schedulers are only passed up to NetworkBoundPresenter.
 */
open class ProductSearchRepository(
    val cmsDataManager: HomeRepository<CmsBusinessModelMap, TickerBusinessModel, CategoryMenu, MemberBannerBusinessModel>,
    val cmsInfoDataManager: PathSource<CmsBusinessModelMap>,
    val favoriteDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>,
    val queryHistoryDataManager: QueryHistoryDataManager<SearchHistoryBusinessModel>,
    val mappingDataManager: MappingSource<StringUtils>,
    val productDataManager: ProductDataSource<
        ProductBusinessModel,
        ProductMaterialBusinessModel,
        StoreListProduct,
        TaxonomyBusinessModel,
        KeywordSuggestionModel,
        ProductListTargetBusinessModel,
        ProductPickupBusinessModel,
        ProductListBusinessModel,
        PDPBannerBusinessModel,
        NextProductBusinessModel,
        CollectionProductBusinessModel,
    >,
    val remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>,
    val searchDataManager: ProductSearchApi<
        ProductListBusinessModel,
        SearchStoreBusinessModel,
        SearchRecommendedStoresBusinessModel,
        StoreListBusinessModel,
    >,
    @JvmField val appsFlyerManager: AnalyticsTracker,
    networkStateObserver: NetworkMonitor,
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), ProductListGateway {

    /**
     * The result runSearch pages through; runSearch sets it to null to start over and, when
     * useCachedCount is set, takes its item count as the next offset.
     */
    var searchResult: ProductListBusinessModel? = null

    /**
     * Parameters of the last non-forced runSearch; data-class equality with the next call's
     * RequestParams tells whether the request changed.
     */
    var lastRequestParams: RequestParams? = null

    /**
     * Keeps the latest FilterState and replays it to each new subscriber; runSearch pushes one on
     * every non-forced call, even when it then returns early.
     */
    val filterStates: io.reactivex.subjects.BehaviorSubject<FilterState> = io.reactivex.subjects.BehaviorSubject.create()

    /**
     * Written by runSearch once its early returns are passed, forced calls included.
     */
    var lastInventoryCondition: Int? = null

    companion object {
        /**
         * Appends the count after a comma, or returns the text alone when the count is null: (3,
         * "abc") gives "abc,3", (null, "abc") gives "abc", and (3, null) gives "null,3".
         */
        fun joinWithCount(count: Int?, text: String?): String? = if (count != null) "$text,$count" else text

        /**
         * Starts or continues one search with pageSize as the limit. forceRefresh skips the change
         * check and requests from offset 0. clearResult drops the stored result and requests from
         * 0. useCachedCount keeps the result and requests the page after the loaded items. Any of
         * these can still end early on the checks below.
         */
        @Suppress("LongParameterList")
        fun runSearch(
            repository: ProductSearchRepository,
            key: String?,
            pageSize: Int = 20,
            query: String? = null,
            relaxationQueries: String? = null,
            queryRelaxationFlag: Boolean? = null,
            sortOrder: Int? = null,
            colorCodes: List<String>? = null,
            colorNames: List<String>? = null,
            sizeCodes: List<String>? = null,
            priceRange: String? = null,
            flagCode: List<String>? = null,
            targetKey: String? = null,
            genderId: Int? = null,
            categoryId: Int? = null,
            subCategoryId: Int? = null,
            additionalSubcategoryId: Int? = null,
            inventoryCondition: Int? = null,
            forceRefresh: Boolean = false,
            clearResult: Boolean = false,
            useCachedCount: Boolean = false,
            retry: (() -> Completable)? = null,
        ) {
            val searchDataManager = repository.searchDataManager
            // Stays 0 for forced and clearing calls; the block below may move it to the loaded
            // item count or to null.
            var offset: Int? = 0
            if (!forceRefresh) {
                // storeId is filled from the current search state, so a change of that state alone
                // also counts as a changed request.
                val params =
                    RequestParams(
                        query,
                        relaxationQueries,
                        queryRelaxationFlag,
                        sortOrder,
                        searchDataManager.getSearchState().id,
                        inventoryCondition,
                        colorCodes,
                        colorNames,
                        sizeCodes,
                        priceRange,
                        flagCode,
                        targetKey,
                        genderId,
                        categoryId,
                        subCategoryId,
                        additionalSubcategoryId,
                    )
                // List fields compare element by element in order, so the same codes in another
                // order also count as a change.
                val requestChanged = (params != repository.lastRequestParams)
                // With useCachedCount a changed request keeps the old result and pages on from its
                // item count.
                val shouldResetResult = requestChanged && !useCachedCount
                if (clearResult || shouldResetResult) repository.searchResult = null
                repository.lastRequestParams = params
                // The path repeats gender, category and subcategory and adds the additional
                // subcategory.
                repository.filterStates.onNext(FilterState(genderId, categoryId, subCategoryId,
                    FilterState.Path(genderId, categoryId, subCategoryId, additionalSubcategoryId)))

                // Every item of the current result is already loaded
                val current = repository.searchResult
                // A missing total counts as 0, so a result with no items and no total also stops
                // here.
                if (current != null && (current.total ?: 0) == current.items.size) return

                // This parses as (loading && !shouldResetResult) || query is empty. A call made
                // while loading returns unless it reset the result. An empty query always returns,
                // while a null query goes on.
                if ((repository.loadingSubject.value ?: false) && !shouldResetResult || query?.isEmpty() == true) return
            }
            repository.lastInventoryCondition = inventoryCondition
            // A null offset means an existing result is kept and nothing is requested
            if (!forceRefresh && !clearResult) {
                if (useCachedCount) {
                    // Example: with 20 items loaded and pageSize 20, the request asks for 20 items
                    // from offset 20, the second page.
                    offset = repository.searchResult?.items?.size ?: 0
                } else if (repository.searchResult != null) {
                    offset = null
                }
            }
            if (offset != null) {
                // A null key is sent as the text "null", and the code lists become sets, which
                // drops duplicates. colorNames, relaxationQueries and queryRelaxationFlag are not
                // sent; they take part only in the change check and in DeferredSaveAction.
                val request =
                    searchDataManager
                        .searchProducts(
                            key = key.toString(),
                            offset = offset,
                            limit = pageSize,
                            query = query,
                            code = targetKey,
                            withDetails = null,
                            sort = sortOrder,
                            conditionCode = searchDataManager.getSearchState().id,
                            conditionType = inventoryCondition,
                            colorCodes = colorCodes?.toSet(),
                            sizeCodes = sizeCodes?.toSet(),
                            flagCodes = flagCode?.toSet(),
                            flagCode = null,
                            genderId = genderId,
                            categoryId = categoryId,
                            subcategoryId = subCategoryId,
                            classId = additionalSubcategoryId,
                            priceRange = priceRange,
                            sortBy = null,
                            sortOrder = null,
                            source = null,
                        )

                // retry() is called here, and the Completable it returns runs after the search
                // completes, only if the search succeeds; DeferredSaveAction receives every
                // argument of this call.
                repository.executeRequest(
                    retry?.let { request.andThen(it()) } ?: request,
                    ErrorInfo.Action.RETRY,
                    DeferredSaveAction(
                        repository,
                        key,
                        pageSize,
                        query,
                        relaxationQueries,
                        queryRelaxationFlag,
                        sortOrder,
                        colorCodes,
                        colorNames,
                        sizeCodes,
                        priceRange,
                        flagCode,
                        targetKey,
                        genderId,
                        categoryId,
                        subCategoryId,
                        additionalSubcategoryId,
                        inventoryCondition,
                        forceRefresh,
                        clearResult,
                        useCachedCount,
                        retry,
                    ),
                )
            }
        }
    }

    /**
     * Product list updates delivered on the observe scheduler. ProductListLoadedHandler sees every
     * emission before ProductListFilter drops those its test rejects. ProductListTransformer then
     * maps each kept list to at most one result.
     */
    fun observeSearchResults(): Observable<ProductListBusinessModel> {
        val results =
            productDataManager
                .observeProductList()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .doOnNext(ProductListLoadedHandler(this))
        return io.reactivex.internal.operators.observable.ObservableFilter(results, ProductListFilter).flatMapMaybe(ProductListTransformer(this))
    }

    /** True while the last loaded list holds no items. */
    override fun observeEmptyResult(): Observable<Boolean> = observeSearchResults().map { it.items.isEmpty() }

    /**
     * Results stored under the key (a null key becomes "null") pass through
     * AppendPreviousProducts, ApplyCurrentFiltersLambda and ClearEmptyResult, are combined with
     * the favourites, and are mapped by a new FavoriteFlagMarker2.
     */
    fun searchByKey(key: String?): Observable<ProductListBusinessModel> {
        val results =
            searchDataManager
                .observeProduct(key.toString())
                .map(AppendPreviousProducts(this))
                .map(ApplyCurrentFiltersLambda(this))
                .doOnNext(ClearEmptyResult(this))
        // startWith with the empty model lets combineLatest emit as soon as results arrive, before
        // the favourites source has emitted.
        val favorites =
            favoriteDataManager
                .observeFavorites()
                .startWith(emptyFilterState())
                .map(FavoriteProductsBusinessModel::productsWithName)
                .subscribeOn(subscribeScheduler)
        return Observables
            .combineLatest(results, favorites)
            .map(FavoriteFlagMarker2()::invoke)
    }

    /**
     * The analytics wish-list event is sent only after updateFavorite completes, so a failed
     * update is not tracked; productId and productName serve only that event.
     */
    override fun addFavorite(
        productId: String,
        productName: String,
        l1Id: String,
        colorCode: String,
        l2Id: String?,
    ): Completable =
        favoriteDataManager
            .updateFavorite(l1Id, colorCode, null, null, l2Id, true)
            .doOnComplete { appsFlyerManager.trackWishList(productName, productId) }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)

    /**
     * forceRefresh makes runSearch skip the change check, the filter-state push and the early
     * returns, and request from offset 0; no sort order is passed.
     */
    @Suppress("LongParameterList")
    override fun saveFilterState(
        targetKey: String?,
        query: String?,
        colorCodes: List<String>?,
        colorNames: List<String>?,
        sizeCodes: List<String>?,
        priceRange: String?,
        flagCode: List<String>?,
        genderId: Int?,
        categoryId: Int?,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        inventoryCondition: Int?,
    ) {
        // Same key that observeFavorites reads, which ties the saved filters to the last search.
        val filterKey = "key_aggregations_search"
        runSearch(
            this,
            key = filterKey,
            query = query,
            colorCodes = colorCodes,
            colorNames = colorNames,
            sizeCodes = sizeCodes,
            priceRange = priceRange,
            flagCode = flagCode,
            targetKey = targetKey,
            genderId = genderId,
            categoryId = categoryId,
            subCategoryId = subCategoryId,
            additionalSubcategoryId = additionalSubcategoryId,
            inventoryCondition = inventoryCondition,
            forceRefresh = true,
        )
    }

    /**
     * Store results for the key, combined with the all-favourites stream and the favourite
     * products, then mapped by MarkFavoriteProductsInAllGroups.
     */
    override fun fetchCategory(key: String?): Observable<ProductListBusinessModel> {
        val results =
            searchDataManager
                .observeStore(key)
                .map(MergePreviousFilters(this))
                .doOnNext(StoreSearchStateLambda(this))
        // This stream has no startWith, so combineLatest emits nothing until it has emitted once.
        val favoriteAll = favoriteDataManager.observeFavoriteAll()
        val favorites =
            favoriteDataManager
                .observeFavorites()
                .startWith(emptyFilterState())
                .map(FavoriteProductsBusinessModel::productsWithName)
        return Observables
            .combineLatest(results, favoriteAll, favorites)
            .map(MarkFavoriteProductsInAllGroups)
    }

    /**
     * observeLoginState reads the same key without LastSearchMapper.
     */
    override fun observeFavorites(): Observable<ProductAggregations2> =
        searchDataManager
            .observeProduct("key_aggregations_search")
            .map(LastSearchMapper(this))

    /**
     * Takes the first remote config value, or errors if the stream completes empty; the cast
     * throws ClassCastException, delivered as an error, when RemoteMessageMapper does not give a
     * Boolean.
     */
    override fun getSearchParams(): Single<Boolean> =
        remoteConfigDataManager
            .stream
            .firstOrError()
            .map { RemoteMessageMapper(it) as Boolean }

    /**
     * The cast fails the Single when the page is not a ProductListTargetBusinessModel.
     */
    override fun fetchProductPage(
        genderId: Int?,
        categoryId: Int?,
        subCategoryId: Int?,
    ): Single<ProductListTargetBusinessModel> =
        productDataManager
            .fetchProductPage(genderId, categoryId, subCategoryId)
            .map { it as ProductListTargetBusinessModel }

    /**
     * Makes the same updateFavorite call as addFavorite, without the analytics event.
     */
    fun checkFavorite(
        l1Id: String,
        colorCode: String,
        l2Id: String?,
    ): Completable =
        favoriteDataManager.updateFavorite(l1Id, colorCode, null, null, l2Id, true)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)

    override fun removeFavorite(
        l1Id: String,
        colorCode: String,
        l2Id: String?,
    ): Completable =
        favoriteDataManager.removeFavorite(l1Id, colorCode, l2Id)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)

    /** This repository offers no stream for it (see ProductListGateway). */
    override fun fetchSearchSuggestions(gender: String?, session: String?, keyword: String?): Completable? = null

    /** This repository offers no stream for it (see ProductListGateway). */
    override fun fetchFilteredProducts(sortOrder: String?, gender: String?, category: String?, session: String?, keyword: String?): Completable? = null

    /**
     * Builds the same key as updateFavoriteFilters; a null subcategoryId gives, for example,
     * "1,2,null".
     */
    override fun fetchPagedItems(
        genderId: Int,
        categoryId: Int,
        subcategoryId: Int?,
    ): Observable<ProductListBusinessModel> = searchByKey("$genderId,$categoryId,$subcategoryId")

    /**
     * The key comes from joinWithCount(genderId, targetKey), for example "abc,3"; colorNames and
     * query are not passed, so they stay null in RequestParams.
     */
    @Suppress("LongParameterList")
    override fun saveSearchFilters(
        sortOrder: Int?,
        targetKey: String?,
        flagCode: List<String>?,
        colorCodes: List<String>?,
        sizeCodes: List<String>?,
        priceRange: String?,
        genderId: Int?,
        categoryId: Int?,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        inventoryCondition: Int?,
        clearResult: Boolean,
        useCachedCount: Boolean,
    ) {
        runSearch(
            this,
            joinWithCount(genderId, targetKey),
            colorCodes = colorCodes,
            sortOrder = sortOrder,
            sizeCodes = sizeCodes,
            priceRange = priceRange,
            flagCode = flagCode,
            targetKey = targetKey,
            genderId = genderId,
            categoryId = categoryId,
            subCategoryId = subCategoryId,
            additionalSubcategoryId = additionalSubcategoryId,
            inventoryCondition = inventoryCondition,
            clearResult = clearResult,
            useCachedCount = useCachedCount,
        )
    }

    /**
     * Must build the key the same way as saveSearchFilters so it observes the results that search
     * stores.
     */
    override fun loadStoreProducts(
        count: Int?,
        key: String?,
    ): Observable<ProductListBusinessModel> = searchByKey(joinWithCount(count, key))

    /**
     * Does nothing for a null or empty query. Otherwise it searches under targetKey plus
     * ",key_text_search" and saves the query to history once the search succeeds. runSearch's own
     * empty-query return therefore never fires here.
     */
    @Suppress("LongParameterList")
    override fun saveQueryHistory(
        targetKey: String,
        sortOrder: Int?,
        query: String?,
        relaxationQueries: String?,
        queryRelaxationFlag: Boolean?,
        flagCode: List<String>?,
        colorCodes: List<String>?,
        colorNames: List<String>?,
        sizeCodes: List<String>?,
        priceRange: String?,
        genderId: Int?,
        categoryId: Int?,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        inventoryCondition: Int?,
        clearResult: Boolean,
        useCachedCount: Boolean,
    ) {
        if (query.isNullOrEmpty()) return
        runSearch(
            this,
            "$targetKey,key_text_search",
            query = query,
            flagCode = flagCode,
            colorCodes = colorCodes,
            colorNames = colorNames,
            sizeCodes = sizeCodes,
            priceRange = priceRange,
            sortOrder = sortOrder,
            genderId = genderId,
            categoryId = categoryId,
            subCategoryId = subCategoryId,
            additionalSubcategoryId = additionalSubcategoryId,
            inventoryCondition = inventoryCondition,
            queryRelaxationFlag = queryRelaxationFlag,
            relaxationQueries = relaxationQueries,
            clearResult = clearResult,
            useCachedCount = useCachedCount,
            retry = { queryHistoryDataManager.saveQuery(query) },
        )
    }

    /**
     * Converts cmsInfoDataManager's RxJava 3 stream into an RxJava 2 Observable.
     */
    override fun observeCmsInfo(): Observable<CmsBusinessModelMap> = RxJavaBridge.toV2Observable(cmsInfoDataManager.observe())

    /** The loading indicator's show and hide, as the loading observer calls them. */
    fun showLoading2() = showLoading()
    fun hideLoading2() = hideLoading()

    /** The loading indicator around a request that the product view model runs itself; a failure also hides it. */
    fun onRequestStarted() = showLoading()
    fun onRequestFailed() = hideLoading()

    /** The favourites are read on the subscribe scheduler. */
    fun favoritesScheduler(): Scheduler = subscribeScheduler

    /**
     * The taxonomy (the gender, class and category lists without subcategories): the tree is fetched
     * and stored, then read back; a failed fetch offers its retry through [ErrorRetryHandler]. The
     * fetch's loading flag shows and hides this repository's loading through [LoadingStateObserver].
     */
    fun observeTaxonomy(): Observable<TaxonomyBusinessModel> {
        // Forwards the loading flag stream to LoadingStateObserver; every call adds one more
        // subscription, kept until disposables is cleared.
        productDataManager.observeKeywordSuggestions().observeOn(observeScheduler)
            .subscribe { LoadingStateObserver(this)(it as Boolean?) }.addTo(disposables)
        // fetchProducts starts only after refreshTaxonomies(false) completes; an error goes to
        // ErrorRetryHandler, and the stream then completes empty instead of failing.
        return productDataManager.refreshTaxonomies(false).andThen(productDataManager.fetchProducts())
            .map { it as TaxonomyBusinessModel }.toObservable()
            .doOnError { ErrorRetryHandler(this, false)(it) }.onErrorResumeNext(Observable.empty())
    }

    /**
     * Fetches CMS info for a path made from the three keys, so ("m", "c", "t") gives "/m/c/t". The
     * call is fire-and-forget: onErrorComplete drops errors, and the subscription lives in
     * disposables.
     */
    override fun saveLoginData(
        genderKey: String,
        classKey: String,
        categoryKey: String,
    ) {
        val path = "/$genderKey/$classKey/$categoryKey"
        val request =
            RxJavaBridge.toV2Completable(cmsInfoDataManager
                .fetch(path))
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
        request.onErrorComplete().subscribe().addTo(disposables)
    }

    /**
     * The key "$gender,$category,$subCategory" is the one fetchPagedItems rebuilds from the same
     * ids; price goes in as priceRange.
     */
    @Suppress("LongParameterList")
    override fun updateFavoriteFilters(
        sortOrder: Int?,
        gender: Int,
        category: Int,
        subCategory: Int?,
        additionalSubcategory: Int?,
        flagCode: List<String>?,
        colorCodes: List<String>?,
        sizeCodes: List<String>?,
        price: String?,
        inventoryCondition: Int?,
        clearResult: Boolean,
        useCachedCount: Boolean,
    ) {
        runSearch(
            this,
            "$gender,$category,$subCategory",
            colorCodes = colorCodes,
            sizeCodes = sizeCodes,
            priceRange = price,
            flagCode = flagCode,
            sortOrder = sortOrder,
            genderId = gender,
            categoryId = category,
            subCategoryId = subCategory,
            additionalSubcategoryId = additionalSubcategory,
            inventoryCondition = inventoryCondition,
            clearResult = clearResult,
            useCachedCount = useCachedCount,
        )
    }

    /**
     * Observes results under the key plus ",key_text_search", the suffix saveQueryHistory searches
     * with.
     */
    override fun fetchProductCount(key: String): Observable<ProductListBusinessModel> = searchByKey("$key,key_text_search")

    /**
     * Loads product detail for the three ids through executeRequest; RetryProductLoad holds the
     * same ids for the RETRY action.
     */
    override fun trackAppsFlyerEvent(
        productId: String,
        typeId: String,
        style: String,
    ) {
        executeRequest(
            searchDataManager.fetchProductDetail(productId, typeId, style),
            ErrorInfo.Action.RETRY,
            RetryProductLoad(
                this,
                productId,
                typeId,
                style,
            ),
        )
    }

    /**
     * hide() keeps callers from pushing into the subject; a new subscriber first gets the latest
     * FilterState.
     */
    override fun observeFilterState(): Observable<FilterState> = filterStates.hide()

    /**
     * The raw results stored under the aggregations key.
     */
    override fun observeLoginState(): Observable<ProductListBusinessModel> =
        searchDataManager
            .observeProduct("key_aggregations_search")

    /**
     * Seed for startWith in searchByKey and fetchCategory: two zeros and an empty product list.
     */
    fun emptyFilterState(): FavoriteProductsBusinessModel = FavoriteProductsBusinessModel(0, 0, emptyList())

    /**
     * Equality of these fields decides requestChanged in runSearch; storeId holds the search state
     * id.
     */
    data class RequestParams(
        val query: String? = null,
        val relaxationQueries: String? = null,
        val queryRelaxationFlag: Boolean? = null,
        val sortOrder: Int? = null,
        val storeId: String? = null,
        val inventoryCondition: Int? = null,
        val colorCodes: List<String>? = null,
        val colorNames: List<String>? = null,
        val sizeCodes: List<String>? = null,
        val priceRange: String? = null,
        val flagCode: List<String>? = null,
        val targetKey: String? = null,
        val genderId: Int? = null,
        val categoryId: Int? = null,
        val subCategoryId: Int? = null,
        val additionalSubcategoryId: Int? = null,
    )
}
