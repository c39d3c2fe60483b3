/*
 * Drives a product list either for a category path or for a search query, with currentMode
 * choosing which use-case calls load and filter the products. onStart subscribes to the product
 * stream and, when the recommendation flag was on at construction, to recommendations, writing the
 * results into the base presenter's counts, lists, relays and filter state. onLoadProducts then
 * sends the filter request whose answer arrives on that stream. Both read taxonomyPath, so it must
 * be assigned first. All these subscriptions go into productListDisposables, and store selection
 * changes update storeSelectionKey, storeSelectionType and storeState.
 */
package app.productlist

import com.quamenix.data.store.entity.Store

import app.settings.SingletonHolder

import app.settings.FeatureFlagsConfiguration as UiState

import analytics.CertonaReporter

import analytics.AnalyticsTracker2

import app.favorite.FavoriteListUseCase

import app.storeselection.StoreSelectionView

import productlist.BaseProductListPresenter
import app.catalogue.SortOrder
import app.catalogue.model.ProductAggregations2
import app.product.model.ProductRecommendationBusinessModel
import app.product.model.ProductItem2 as RecommendProductItem
import storeselection.StoreSelectionKey
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * A [BaseProductListPresenter] that lists the products of a category or of a target key.
 */
class CategoryProductListModel(private val productRecommendationListUseCase: ProductRecommendationApi,
                               storeSelectionUseCase: StoreSelectionView,
                               favoriteListUseCase: FavoriteListUseCase,
                               filterManager: GenderCache,
                               firebaseAnalyticsManager: AnalyticsTracker2,
                               certonaDataCollectionManager: CertonaReporter,
                               featureFlagsConfiguration: UiState,
                               observeOnScheduler: Scheduler,
                               private val subscribeOnScheduler: Scheduler,
                               computationScheduler: Scheduler) : BaseProductListPresenter(
        productRecommendationListUseCase,
        storeSelectionUseCase,
        favoriteListUseCase,
        filterManager,
        firebaseAnalyticsManager,
        certonaDataCollectionManager,
        featureFlagsConfiguration,
        observeOnScheduler,
        computationScheduler) {

    /**
     * Target-key mode loads by searchQuery and saves search filters; category mode loads by
     * category and subcategory ids and updates favorite filters.
     */
    enum class ListMode { LIST_FOR_CATEGORY, LIST_FOR_TARGETKEY }

    /**
     * categoryId must be non-null in category mode; a null subCategoryId falls back to the
     * selected category taxonomy id and makes onLoadProducts resubscribe first.
     */
    data class TaxonomyPath(
        val genderId: Int,
        val name: String?,
        val categoryId: Int?,
        val subCategoryId: Int?,
        var additionalSubcategoryId: Int?,
        var additionalSubcategoryName: String?
    )

    /**
     * Must be assigned before onStart, onLoadProducts, categoryCode or currentCategory run;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var taxonomyPath : TaxonomyPath
    /** The filter screens' names for the category's path and its name. */
    val categoryCode get() = taxonomyPath
    fun currentCategory() = taxonomyPath.name
    var currentMode = ListMode.LIST_FOR_CATEGORY
    /** The key this list's filters and sort order are cached under in GenderCache: its gender id. */
    val cacheKey get() = genderId
    /**
     * Read once at construction, so later changes to the flag do not reach this instance.
     */
    private val featureFlagEnabled = featureFlagsConfiguration.isRecommendationEnabled()

    override fun onRetryRequested() {
        super.onRetryRequested()
        loadProducts(true, false)
    }

    override fun onItemClicked(item: ProductItem2) {
        firebaseAnalyticsManager.logUaEvent("search_result",
                "click_product", item.l1Id)
    }

    /**
     * Logs 0 as the store code when no store selection type is set.
     */
    override fun onSortChanged(sort: SortOrder) {
        firebaseAnalyticsManager.logUaEvent("search_result",
                "click_sort_order",
                sort.name, storeSelectionType.get()?.code ?: 0)
    }

    /**
     * Each product emission sets totalCount (0 when absent), rebuilds the list from the colour
     * aggregations, caches colours for selectedGroupId from the rebuilt fullProductList, sets both
     * filter-state outputs from hasActiveFilters, then applies the model; cacheColors must follow
     * updateProductList to see the new list.
     */
    override fun onStart() {
        val productListObservable =
                when(currentMode) {
                    // searchQuery!! throws NullPointerException if no query is set in target-key
                    // mode.
                    ListMode.LIST_FOR_TARGETKEY -> productRecommendationListUseCase.loadStoreProducts(taxonomyPath.genderId, searchQuery!!)
                    // checkNotNull throws IllegalStateException when categoryId is null; a null
                    // subCategoryId is replaced by the selected category taxonomy's id.
                    ListMode.LIST_FOR_CATEGORY -> productRecommendationListUseCase.fetchPagedItems(taxonomyPath.genderId, checkNotNull(taxonomyPath.categoryId),
                            taxonomyPath.subCategoryId ?: categoryTaxonomy.get()?.id)
                }
        // Subscribed on the calling thread: the results come once, on a hot stream, for the request that
        // loadProducts sends next, so the subscription must stand before that answer can arrive.
        productListObservable
                .observeOn(observeOnScheduler)
                .subscribeBy(onError = ProductsLoadErrorHandler, onNext = {
                    totalCount.set(it.totalCount ?: 0)
                    updateProductList(it.aggregations?.colors ?: listOf()) // This initializes the fullProductList.
                    filterManager.cacheColors(selectedGroupId, fullProductList)
                    hasFilterState.set(hasActiveFilters())
                    filterAppliedRelay.onNext(hasActiveFilters())
                    applyModel(it)
                })
                .addTo(productListDisposables)

        // Recommendation items are copied field by field into RecommendProductItem, stored in
        // sortOrderHolder and signalled through loadedRelay; unlike the product stream, this
        // subscription runs on subscribeOnScheduler.
        if(featureFlagEnabled) {
            productRecommendationListUseCase.loadRecommendations(taxonomyPath.subCategoryId)
                    .observeOn(observeOnScheduler)
                    .subscribeOn(subscribeOnScheduler)
                    .subscribeBy(onError = RecommendationsErrorHandler, onNext = {
                        val totalCount = it.totalCount ?: 0
                        val recommendProductItemData = it.distinctItems().map { x->
                            RecommendProductItem(x.name,x.imageUrl,x.currency,x.price,x.productId,
                                    x.flags,x.discounted, x.isFavorite,x.colorChip,x.l1id,
                                    x.repColorCode,x.repL2Id, x.priceGroupSequence)
                        }.toMutableList()
                        sortOrderHolder = ProductRecommendationBusinessModel(title = it.title, totalCount = totalCount, items = recommendProductItemData)
                        loadedRelay.onNext(SingletonHolder.instance)
                    })
                    .addTo(productListDisposables)
        }
    }

    /**
     * Applies the store selection scenario and publishes the selected store.
     */
    fun onStoreSelectionChanged(storeSelectionScenario: StoreSelectionKey) {
        this.storeSelectionKey = storeSelectionScenario
        // Only a personalized store forces STORE_ONLY; otherwise the previous inventory condition
        // is kept.
        if (isPersonalizedStore()) {
            this.storeSelectionType.set(ProductAggregations2.InventoryCondition.STORE_ONLY)
        }

        // Update the selected store.
        val store = storeSelectionUseCase.getSelectedStore()
        // A missing store name is stored as an empty string.
        val keyStore = ProductAggregations2.Store2(store.id, store.name ?: "")
        storeState.set(keyStore)
    }

    override fun onLoadProducts(isApplyFilter: Boolean, isLoadFromLocal: Boolean) {
        // Collects the distinct color codes of cached entries whose name matches a selected colour's
        // name and their same-id siblings. It is null when no colour is selected.
        val uuFavoriteProductColors = getFavoriteIds()?.flatMap {
            // Both branches filter the cached colours by name; when the cache is null or empty
            // nothing matches, so that selection adds no codes.
            val uuFavoriteProducts = if (cachedProductList?.isNotEmpty() == true) {
                cachedProductList?.filter { l1id -> l1id.name == it }
            } else {
                (cachedProductList ?: listOf()).filter { l1id -> l1id.name == it }
            }

            // Example: selection ["Red"] with cached {id 1, Red, code 10}, {id 1, Rouge, 11}, {id
            // 2, Red, 12} matches both Red entries, each pulls in every entry with its id, giving
            // codes 10, 11 and 12, and distinct drops any repeats.
            val temp = ArrayList<ProductAggregations2.Color2>()
            uuFavoriteProducts?.forEach {
                val arr = (cachedProductList ?: listOf()).filter { color ->
                    color.id == it.id
                }
                temp.addAll(arr)
            }
            temp.map { it.code }
        }?.distinct()

        when(currentMode) {
            // A missing query is sent as an empty string, and an inventory code is sent only for a
            // personalized store.
            ListMode.LIST_FOR_TARGETKEY ->
                productRecommendationListUseCase.saveSearchFilters(
                        sortOrder.get()?.value,
                        searchQuery ?: "",
                        selectedColorCodes(),
                        uuFavoriteProductColors,
                        selectedCategoryCodes(),
                        selectedPriceRange(),
                        taxonomyPath.genderId,
                        genderTaxonomy.get()?.id,
                        categoryTaxonomy.get()?.id,
                        subCategoryTaxonomy.get()?.id,
                        if(isPersonalizedStore()) ProductAggregations2.InventoryCondition.STORE_ONLY.code else null,
                        isApplyFilter,
                        isLoadFromLocal
                )
            ListMode.LIST_FOR_CATEGORY -> {
                // Without a subcategory the product list is loaded again first.
                if (taxonomyPath.subCategoryId == null) {
                    // Clearing drops the old subscriptions before onStart resubscribes, so one
                    // product stream is live when updateFavoriteFilters sends the request whose
                    // answer it needs.
                    productListDisposables.clear()
                    onStart()

                }
                // An explicitly selected inventory condition wins; without one, a selected store
                // (non-empty id) gives STORE_ONLY when personalized or STORE_AND_ONLINE otherwise,
                // and no store gives null.
                productRecommendationListUseCase.updateFavoriteFilters(
                        sortOrder.get()?.value,
                        taxonomyPath.genderId,
                        checkNotNull(taxonomyPath.categoryId),
                        taxonomyPath.subCategoryId ?: categoryTaxonomy.get()?.id,
                        subCategoryTaxonomy.get()?.id,
                        selectedColorCodes(),
                        uuFavoriteProductColors,
                        selectedCategoryCodes(),
                        selectedPriceRange(),
                        selectedInventoryConditionCode() ?: if (storeSelectionUseCase.getSelectedStore().id.isNotEmpty()) {
                            if (isPersonalizedStore()) {
                                ProductAggregations2.InventoryCondition.STORE_ONLY.code
                            } else {
                                ProductAggregations2.InventoryCondition.STORE_AND_ONLINE.code
                            }
                        } else {
                            null
                        },
                        isApplyFilter,
                        isLoadFromLocal)

                if(featureFlagEnabled) {
                    // With the flag on and no results, the subcategory id is passed to
                    // setProductCount; without a subcategory nothing is recorded.
                    if (isResultEmpty()) {
                        taxonomyPath.subCategoryId?.let { productRecommendationListUseCase.setProductCount(it) }
                    }
                }
            }
        }
    }
}
