/*
 * Runs a product search screen on top of the shared product-list presenter. setQuery emits each
 * query on querySubject. onLoadProducts builds each load request from a pending preset or from the
 * current filter choices and saves it through the gateway under key. onStart subscribes to the
 * gateway's count stream; each result reports the search, updates the count and brand state,
 * applies any pending preset once, and only then goes to applyModel. searchKind and pendingPreset
 * are one-shot: callers set them, and the first result that uses them clears them.
 */
package app.productlist

import productlist.BaseProductListPresenter
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import analytics.CertonaReporter
import androidx.databinding.ObservableBoolean
import app.catalogue.SortOrder
import app.catalogue.model.ProductAggregations2 as Aggregations
import app.oblanex.StringUtils.hasText
import io.reactivex.rxkotlin.addTo
import app.catalogue.model.ProductListBusinessModel
import app.favorite.FavoriteListUseCase
import app.search3.SearchSuggestionType
import app.settings.FeatureFlagsConfiguration as UiState
import app.storeselection.StoreSelectionView
import java.io.Serializable
import logging.Logger2
import io.reactivex.subjects.Subject
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

/**
 * Search-result variant of the product-list presenter; appsFlyerManager and subscribeOnScheduler
 * are taken here without being passed to the base class.
 */
class SearchViewModel
(
    productListUseCase: ProductListGateway,
    storeSelectionUseCase: StoreSelectionView,
    favoriteListUseCase: FavoriteListUseCase,
    filterManager: GenderCache,
    firebaseAnalyticsManager: AnalyticsTracker2,
    appsFlyerManager: AnalyticsTracker,
    certonaDataCollectionManager: CertonaReporter,
    featureFlagsConfiguration: UiState,
    observeOnScheduler:Scheduler, subscribeOnScheduler: Scheduler,computationScheduler: Scheduler
) : BaseProductListPresenter
(
    productListUseCase,
    storeSelectionUseCase,
    favoriteListUseCase,
    filterManager,
    firebaseAnalyticsManager,
    certonaDataCollectionManager,
    featureFlagsConfiguration,
    observeOnScheduler,computationScheduler
)
{
    // After the base class handles the retry, a new load starts with the arguments true and false.
    override fun onRetryRequested()
    {
        super.onRetryRequested()
        loadProducts(true, false)
    }

    // Plain constructor parameters are not visible inside methods, so the gateway, store
    // selection, tracker and schedulers used by onStart and onLoadProducts are kept as properties.
    private val productListUseCase2 = productListUseCase
    private val storeSelectionUseCase3: StoreSelectionView = storeSelectionUseCase

    private val appsFlyerManager: AnalyticsTracker = appsFlyerManager

    private val observeOnScheduler4: Scheduler = observeOnScheduler

    private val subscribeOnScheduler: Scheduler = subscribeOnScheduler

    // Reports the tapped product by its l1Id; nothing else happens on a click here.
    override fun onItemClicked(item: ProductItem2)
    {
        firebaseAnalyticsManager.logUaEvent(
            "search_result", "click_product",
            item.l1Id
        )
    }

    // Logs the new sort order by its enum name with the current inventory condition code, sending
    // 0 when no condition is chosen.
    override fun onSortChanged(sortOrder: SortOrder)
    {
        firebaseAnalyticsManager.logUaEvent(
            "search_result",
            "click_sort_order",
            sortOrder.name,
            storeSelectionType.get()
                ?.code ?: 0
        )
    }

    // Gateway key for every count fetch, query history save and brand event; it must be set before
    // onStart or onLoadProducts, or reading it throws UninitializedPropertyAccessException.
    lateinit var key: String

    override fun onStart()
    {
        // The count stream for key delivers results on observeOnScheduler4, while the subscription
        // work runs on subscribeOnScheduler.
        val observable: Observable<ProductListBusinessModel> =    productListUseCase2.fetchProductCount(
            key
        )
             .observeOn(observeOnScheduler4)
             .subscribeOn(subscribeOnScheduler)


        subscribeWith(
            observable,
            {
               // Errors are only logged; the next handler is null and nothing reaches the user
               // from here.
               Logger2.e(
                    "This should never happen!! error: ${it.message}",
                    it
                )
            },
            null,
            {
                // Search tracking runs only for a query with text, so a blank query still updates
                // the count and filters but is not reported. Certona gets "APPSEARCH" when the
                // total is above zero and "APPNOSEARCH" otherwise; a null or 0 total gives the
                // no-results key.
                if (hasText(query))
                {
                    hasSearched = true
                    // Names of the distinct items, skipping null names, copied into an ArrayList
                    // for the tracker.
                    val productKeys =
                        it.distinctItems()
                            .mapNotNull { it.name }
                    appsFlyerManager.trackSearch(
                        query,
                        ArrayList(productKeys)
                    )
                    certonaDataCollectionManager.sendRequest(
                        buildKey(
                            if ((it.totalCount ?: 0) > 0)
                                "APPSEARCH"
                            else
                                "APPNOSEARCH",
                            "/",
                            query
                        )
                    )
                }
                // A missing total counts as 0; that value also feeds the all-loaded check and the
                // search log below.
                val productCount =
                    it.totalCount ?: 0
                this.productCount.set(
                    productCount
                )
                if (featureFlagsConfiguration.isBrandAggregationEnabled())
                {
                    // Brand state is only examined once every item is loaded, meaning the total
                    // equals the item count (12 of 12 passes, 12 of 40 does not).
                    val allloaded: Boolean =
                        (productCount == it.items.size)
                    if (allloaded)
                    {
                        val brandIds =
                            it.selectedIds
                        val brandIdsKey =
                            brandIds
                                ?.joinToString(",")

                        val brandKey =
                            previousSelection?.first
                                ?.joinToString(",")
                        // Selections are compared as comma-joined text. selectedIds ["a","b"]
                        // against a previous ["a"] gives "a,b" versus "a", so the selection
                        // changed; null on both sides counts as unchanged.
                        val brandsChanged: Boolean =
                            (brandIdsKey != brandKey)
                        if (brandsChanged)
                        {
                            // Only a selection of two or more ids becomes selectionKey and is
                            // reported with query and key. A single id instead clears selectionKey
                            // and sends an empty list on brandSubject.
                            selectionKey =
                                if (
                                    brandIds!!.size > 1
                                )
                                {
                                    brandIds
                                        .joinToString(",")
                                }
                                else
                                {
                                    null
                                }
                            selectionKey
                                ?.also {
                                    productListUseCase2.trackAppsFlyerEvent(
                                        query,
                                        it,
                                        key
                                    )
                                }
                                ?: run {
                                    brandSubject.onNext(listOf())
                                }
                        }
                        // An empty or null selection leaves the earlier selectedIds in place.
                        if (!brandIds.isNullOrEmpty())
                        {
                            selectedIds = brandIds
                        }
                    }
                }
                // Only keyword and history-keyword searches are logged with the count; other kinds
                // and a null kind log nothing.
                when (searchKind)
                {
                    SearchSuggestionType.Keyword ->
                        "click_search_box"
                    SearchSuggestionType.HistoryKeyword ->
                        "click_search_history"
                    else                           ->
                        null
                }?.also {
                    firebaseAnalyticsManager.logSearchByQuery(
                        productCount,
                        query,
                        it
                    )
                }
                // Cleared so each setQuery is logged once; later results for the same query, such
                // as after a filter change, are not logged again.
                searchKind =
                    null
                // A preset is applied only when the result carries aggregations; otherwise it
                // stays pending for a later result. Each filter field takes the aggregation
                // entries matching the preset, so codes this result does not offer are dropped.
                pendingPreset?.also { preset ->
                    it.aggregations?.also { aggregations ->
                        this.query = preset.query
                        val c =
                            preset.colorCodes?.split(",") ?: listOf()
                        val b =
                            preset.sizeCodes?.split(",") ?: listOf()
                        val flags =
                            preset.flagCodes?.split(",") ?: listOf()
                        // brandList takes the color entries named by colorCodes, and colorList
                        // below takes the flag entries named by flagCodes.
                        brandList.set(aggregations.colors.filter { c.contains(it.code) })
                        // A size entry is kept when any of its codes is among the preset's size
                        // codes.
                        categoryList.set(
                            aggregations.sizes.filter {
                                it.codes.toMutableSet()
                                    .apply { retainAll(b) }
                                    .isNotEmpty() })
                        colorList.set(aggregations.flags.filter { flags.contains(it.code) })
                        // "100-500" parses to [100, 500] and non-numbers are dropped. Anything but
                        // two distinct numbers leaves the price filter as it was.
                        val priceRanges =
                            preset.priceRanges
                                ?.split("-")
                                ?.mapNotNull {
                                    it.toFloatOrNull()
                                }
                                ?.toMutableList<Float>() ?: mutableListOf()
                        if (priceRanges.size == 2 && priceRanges[0] != priceRanges[1])
                        {
                            // An upper bound of 0 means no limit, so "100-0" becomes [100,
                            // Float.MAX_VALUE]. Each bound then snaps to the aggregation price
                            // nearest it.
                            priceRanges[1] = if (priceRanges[1] == 0f) Float.MAX_VALUE else priceRanges[1]
                            priceRangeList.set(priceRanges
                                .map { price1 ->
                                    aggregations.prices.minByOrNull { kotlin.math.abs(price1 - it.price) }
                                }
                                .filterNotNull())
                        }
                        // A sort value that matches no SortOrder leaves the current order
                        // unchanged.
                        preset.sort?.let { sort ->
                            SortOrder.values()
                                .firstOrNull { it.value == sort }
                                ?.also { sortOrder.set(it) }
                        }
                        // Unlike sort, a taxonomy id with no match sets the field to null,
                        // clearing any earlier choice.
                        genderTaxonomy.set(aggregations.genders.firstOrNull { it.id == preset.genderId })
                        categoryTaxonomy.set(aggregations.categories.firstOrNull { it.id == preset.categoryId })
                        subCategoryTaxonomy.set(aggregations.subCategories.firstOrNull { it.id == preset.subCategoryId })
                        selectedProduct.set(aggregations.store)
                        storeSelectionType.set(aggregations.inventoryCondition)
                        // Cleared so the preset applies once; later results keep whatever the user
                        // has changed since.
                        pendingPreset =
                            null
                    }
                }
                // Computed after the preset is applied, so both the flag and the subject reflect
                // the preset's filters.
                filterApplied.set(
                    hasActiveFilters()
                )
                filterAppliedSubject.onNext(
                    hasActiveFilters()
                )
                // The model reaches the base class last, after the count, brand and filter state
                // are updated.
                applyModel(
                    it
                )
            }
        ).addTo(productListDisposables)

        // Favorite changes go to the list through ListSubmitter. This subscription joins
        // disposables, while the count subscription above joins productListDisposables.
        subscribeWith(
            productListUseCase.observeFavorites().observeOn(observeOnScheduler),
            SearchErrorLogger,
            null,
            ListSubmitter(this)
        ).addTo(disposables)
    }

    // The query is emitted every time, even when it repeats the last one; only a changed query
    // also empties brandSubject and becomes lastQuery. searchKind is recorded first, so the next
    // count result is logged with this kind.
    fun setQuery(
        kind: SearchSuggestionType,
        query: String
    )
    {
        this.query = query.toString()
        val s = this.query
        searchKind =
            kind
        querySubject.onNext(s)
        if (this.query != lastQuery)
        {
            brandSubject.onNext(listOf())
            lastQuery =
                this.query
        }
    }

    // Each filter prefers the pending preset's value. It falls back to the current choice when
    // there is no preset or that preset field is null, because ?: applies to the whole preset
    // chain.
    override fun onLoadProducts(withAggregation: Boolean, isRetry: Boolean)
    {
        val preset =
            pendingPreset
        // brands come from the preset's flagCodes, or else from selectedColorCodes().
        val brands =
            preset
                ?.run { flagCodes?.splitCommaList() }
                ?: selectedColorCodes()
        // Expands each color code to every code that shares its group
        val colors =
            preset
                ?.run { colorCodes?.splitCommaList() }
                ?: getFavorites()
                    ?.flatMap { code ->
                        if (!currentColors.isNullOrEmpty())
                        {
                            // Codes are looked up in currentColors when it has entries, else in
                            // defaultColors. Two codes from one group yield that group twice, and
                            // a null getFavorites() leaves colors null.
                            currentColors
                                ?.filter { it.code == code }
                                ?.flatMap { color ->
                                    (currentColors ?: listOf())
                                        .filter { it.groupName == color.groupName }
                                }
                                ?.map { it.code }
                                ?: listOf()
                        }
                        else
                        {
                            defaultColors
                                .filter { it.code == code }
                                .flatMap { color ->
                                    defaultColors
                                        .filter { it.groupName == color.groupName }
                                }
                                .map { it.code }
                        }
                    }
        // The group names of the chosen brandList entries, passed through dedupe2, are sent only
        // when the brand filter flag is on; otherwise the value is null.
        val brandsKeys =
            if (
                featureFlagsConfiguration.isBrandFilterEnabled()
            )
            {
                brandList.get()
                    ?.let {
                        dedupe2(
                            it
                                .map { it.groupName }
                        )
                    }
            }
            else
            {
                null
            }
        val sizes =
            preset
                ?.run { sizeCodes?.splitCommaList() }
                ?: selectedCategoryCodes()
        // Preset text "500-0" matches the open-ended pattern and is cut at its last "0" to "500-".
        // Other text, such as "100-500", is sent unchanged.
        val priceRangeText =
            preset
                ?.run {
                    val priceRangeText =
                        priceRanges
                    if (priceRangeText?.matches("\\d+-0".toRegex())
                        == true
                    )
                    {
                        priceRangeText
                            .substringBeforeLast("0")
                    }
                    else
                    {
                        priceRangeText
                    }
                }
                ?: selectedPriceRange()
        val sortBy =
            preset
                ?.sort
                ?: sortOrder.get()
                    ?.value
        val genId =
            preset
                ?.genderId
                ?: genderTaxonomy.get()
                    ?.id
        val catId =
            preset
                ?.categoryId
                ?: categoryTaxonomy.get()
                    ?.id
        val subCatId =
            preset
                ?.subCategoryId
                ?: subCategoryTaxonomy.get()
                    ?.id
        val addCatId =
            preset
                ?.additionalSubCategoryId
                ?: additionalSubCategoryChoices.get()
                    ?.id
        // With no preset or chosen inventory condition, a selected store with a non-empty storeNo
        // implies the store-and-online code; without a store number, storeType stays null.
        val storeType =
            (preset
                ?.inventoryCondition
                ?: storeSelectionType.get()
                    ?.code)
            ?: storeSelectionUseCase3.getSelectedStore()
                .takeIf {
                    it.storeNo
                        .isNotEmpty()
                }
                ?.run { Aggregations.InventoryCondition.STORE_AND_ONLINE.code }

        // Everything gathered above goes to the gateway with key, query and both load flags; the
        // null and true arguments are the same for every load.
        productListUseCase2.saveQueryHistory(
            key,
            sortBy,
            query,
            null,
            true,
            brands,
            colors,
            brandsKeys,
            sizes,
            priceRangeText,
            genId,
            catId,
            subCatId,
            addCatId,
            storeType,
            withAggregation,
            isRetry
        )
    }

    // Last non-empty brand id list from a fully loaded result; onStart never resets it to empty.
    var selectedIds: List<String> = listOf()
    /** The relaxed query keys last asked for; ProductResponseMapper publishes only their result. */
    var selectionKey: String? = null
    /** The relaxed query groups last mapped by ProductResponseMapper, with the keys they were built for. */
    var mappedProducts: Pair<List<String>, List<QueryRelaxationProductListItem>?>? = null
    // Set true by the first result for a query with text; nothing in this class sets it back to
    // false.
    var hasSearched =
        false
    // One-shot: setQuery writes it, and the next count result reads it and clears it.
    private var searchKind: SearchSuggestionType? =
        null
    // Current search text; both setQuery and an applied preset overwrite it.
    var query: String =
        ""
    // Last distinct query seen by setQuery. Because it starts at "", a first empty query does not
    // empty brandSubject.
    override var lastQuery: String? =
        ""
    val loading2: ObservableBoolean =
        ObservableBoolean(false)
    // A PublishSubject keeps no value, so a subscriber only gets queries emitted after it
    // subscribes.
    val querySubject: Subject<String> =
        PublishSubject.create()

    /** Where the search screen is sent; a reset sends it back to its start. */
    val navigationEvents: Subject<navigation.Destination> = PublishSubject.create()

    init {
        // Each query searched for resets the list and loads its results.
        querySubject.subscribe(FragmentResetHandler(this)::invoke).addTo(disposables)
    }

    /** Clears the chosen filters (the reset's name for [clearFilters]). */
    fun resetState() = clearFilters()

    /** The loading flag, as the search screen reads it. */
    val loading: ObservableBoolean get() = loading2

    /** Each query searched for (the search screen's stream of searches). */
    val searchQueryEvents: Subject<String> get() = querySubject

    /** Searches for [query] (the search screen's name for [setQuery]). */
    fun search(kind: SearchSuggestionType, query: String) = setQuery(kind, query)

    /** Searches for a chosen suggestion (the trending words' name for [setQuery]). */
    fun selectSuggestion(kind: SearchSuggestionType, query: String) = setQuery(kind, query)

    /** The relaxed queries whose "view more" was tapped in a query relaxation strip. */
    @JvmField
    val relaxedQueryClicks = PublishSubject.create<String>()

    /** The search term that query relaxation events are reported with: the query searched for. */
    val analyticsLabel: String get() = query

    // Filter state applied in one step. The code fields hold comma-separated codes, and
    // priceRanges holds "low-high", where a high of 0 means no upper limit.
    data class PresetAggregations
    (
        val query:                    String,
        val priceRanges:              String? = null,
        val sizeCodes:                String? = null,
        val colorCodes:               String? = null,
        val flagCodes:                String? = null,
        val sort:                     Int?    = null,
        val genderId:                 Int?    = null,
        val categoryId:               Int?    = null,
        val subCategoryId:            Int?    = null,
        val additionalSubCategoryId : Int?    = null,
        val inventoryCondition:       Int?    = null,
        val resetSortRelaxation:      Boolean? =
            null
    ): Serializable;

    // Callers set this before a load. onLoadProducts reads it for the request, and the next count
    // result with aggregations copies it into the filter fields and clears it.
    var pendingPreset: PresetAggregations? =
        null
}
