/*
 * Backs the product list screens as a shared view model: filter selections, sort order and store
 * state live in data-binding fields, and results move through Rx subjects. observeData joins the
 * target, personalization, banner and list streams with combineLatest and hands each joined value
 * to a handler object. It also restores the saved filter state for the current gender and follows
 * the gender and store selections. loadProducts runs the subclass hook and, for non-search loads,
 * feeds those joined streams. applyModel turns a business model into list items on
 * productListSubject, which toggleFavorite and onItemClick read back. The joined inputs are
 * BehaviorSubjects, so values sent before observeData subscribes still reach it as each subject's
 * latest value.
 */
package productlist

import app.productlist.ProductListItem

import app.productlist.StoreSelectionObserver

import app.productlist.QueryRelaxationProductListItem

import app.productlist.GenderCache

import app.productlist.ProductListGateway

import analytics.AnalyticsTracker2
import analytics.CertonaReporter
import android.os.Parcelable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.catalogue.SortOrder
import event.EmptyViewHiddenEvent
import event.EmptyViewShownEvent
import paging.CellStatus as ErrorEvent
import paging.ItemEvent
import app.favorite.FavoriteListUseCase
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.catalogue.model.ProductAggregations2
import app.catalogue.model.ProductListBusinessModel
import app.catalogue.model.ProductListItemData
import app.productlist.ProductItem2 as ProductCard
import app.product.model.ProductRecommendationBusinessModel
import app.search2.ProductListTargetBusinessModel
import app.search2.SearchFilterGroup
import api.config.Endpoint.ApiVersion
import app.settings.BrandCode
import app.settings.SingletonHolder
import app.settings.FeatureFlagsConfiguration as UiState
import storeselection.StoreSelectionKey
import app.storeselection.StoreSelectionView
import timber.log.Timber
import util.CollectionUtils
import app.viewmodel.ErrorAwareViewModel
import app.productlist.CategoryBannerItem
import app.productlist.ApplySearchHandler
import app.productlist.EmptyResultEmitter
import app.productlist.LoadFailureHandler
import app.productlist.PresenterBooleanSubscriber
import app.productlist.ProductListCombinedObserver
import app.productlist.ResultForwarder
import app.productlist.StoreModeSetter
import app.productlist.CategoryProductListModel
import app.productlist.ProductItem2
import app.productlist.ProductRankingListPresenter
import app.productlist.ProductRecommendationListPresenter
import app.productlist.RecentlyViewedListPresenter
import app.productlist.SearchViewModel

/**
 * UI-facing results are delivered on observeOnScheduler, and computationScheduler is used only for
 * the refresh timer. The use case passed to ErrorAwareViewModel is also the source of
 * observeErrors.
 */
abstract class BaseProductListPresenter(
    val productListUseCase: ProductListGateway,
    val storeSelectionUseCase: StoreSelectionView,
    val favoriteListUsecase: FavoriteListUseCase,
    val filterManager: GenderCache,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val certonaDataCollectionManager: CertonaReporter,
    val featureFlagsConfiguration: UiState,
    val observeOnScheduler: Scheduler,
    val computationScheduler: Scheduler
) : ErrorAwareViewModel(productListUseCase) {

    var savedState: Parcelable? = null
    open var lastQuery: String? = null
    /**
     * Set in two ways: by the fullProductList setter under its grow-only rule, and directly by
     * observeData from the gender price cache, which bypasses that rule.
     */
    var cachedProductList: List<ProductAggregations2.Color2>? = null
    var sortOrderHolder: ProductRecommendationBusinessModel? = null
    var brandId: Int? = null
    var categoryId: Int? = null
    var colorId: Int? = null
    var genderId: Int? = null

    /**
     * Replaced by applyModel with each model's aggregations, which may be null. The aggregations
     * and condition properties read and write this same field.
     */
    var currentFilterModel: ProductAggregations2? = null
    var selectedInventoryCondition: ProductAggregations2.InventoryCondition? = null
    var queryRelaxation: Pair<List<String>, List<QueryRelaxationProductListItem>>? = null
    var pendingQuery: String? = null

    val isLoading = ObservableBoolean(false)
    val isRefreshing = ObservableBoolean(false)
    /**
     * Holds the selected store, not a product. selectedStoreId and isStoreSelected read its id,
     * and hasActiveFilters judges the inventory condition differently depending on whether a store
     * is set here.
     */
    val selectedProduct = ObservableField<ProductAggregations2.Store2>()
    /**
     * Set from currentInventoryCondition by observeData and clearFilters, but only when that
     * result is non-null, so a null result keeps the previous condition.
     */
    val storeSelectionType = ObservableField<ProductAggregations2.InventoryCondition>()
    /**
     * An empty list means nothing is selected in that group. hasActiveFilters treats null the same
     * as empty, while isDefaultFilterState counts a null list as non-default.
     */
    val brandList = ObservableField<List<ProductAggregations2.Color2>>(emptyList())
    val categoryList = ObservableField<List<ProductAggregations2.Size>>(emptyList())
    val priceRangeList = ObservableField<List<ProductAggregations2.Price2>>(emptyList())
    val genderTaxonomy = ObservableField<ProductAggregations2.Taxonomy>()
    val classTaxonomy = ObservableField<ProductAggregations2.Taxonomy>()
    val categoryTaxonomy = ObservableField<ProductAggregations2.Taxonomy>()
    val subCategoryTaxonomy = ObservableField<ProductAggregations2.Taxonomy>()
    val colorList = ObservableField<List<ProductAggregations2.Flag>>(emptyList())
    /** The class level, which the filter screens take as the additional subcategory. */
    val additionalSubcategory get() = classTaxonomy
    /** The taxonomy levels under the names the filter section rows read them by. */
    val genderChoices get() = genderTaxonomy
    val categoryChoices get() = categoryTaxonomy
    val subcategoryChoices get() = subCategoryTaxonomy
    val additionalSubcategoryChoices get() = classTaxonomy
    /** The other (flag) filters selected. */
    val others = ObservableField<List<ProductAggregations2.Flag>>(emptyList())
    /**
     * With three cached entries, setting two leaves the cache at three and setting five replaces
     * it. The backing field always takes the new value.
     */
    var fullProductList: List<ProductAggregations2.Color2> = emptyList()
        set(value) {
            // The cached list only grows once it holds entries.
            if (!CollectionUtils.isEmpty(cachedProductList)) {
                // The comparison is strict, so a list of equal size keeps the earlier cached list.
                if (value.size > (cachedProductList ?: emptyList()).size) {
                    cachedProductList = value
                }
            } else {
                cachedProductList = value
            }
            field = value
        }
    /**
     * Holds the latest page of list items. toggleFavorite edits that page and re-emits it, and
     * onItemClick looks up positions in it.
     */
    val productListSubject = BehaviorSubject.create<ProductListItemData>()
    val storeObservable = ObservableField<ProductAggregations2.Store2>()
    val productListRelay = BehaviorSubject.create<List<CategoryBannerItem>>()
    val personalizedSubject = BehaviorSubject.create<Boolean>()
    val filterSubject = BehaviorSubject.create<ProductListTargetBusinessModel>()
    val combinedSubject = BehaviorSubject.create<Triple<ProductListTargetBusinessModel, List<CategoryBannerItem>, ProductListItemData>>()
    val brandSubject = BehaviorSubject.create<List<QueryRelaxationProductListItem>>()

    init {
        // Created but never stored.
        ObservableBoolean(false)
        ObservableBoolean(false)
    }

    val queryStateSubject = PublishSubject.create<String>()
    /**
     * Starts at 0, so subscribers get a value at once.
     */
    val sortOrderSubject = BehaviorSubject.createDefault(0)
    var selectedPage: Int? = 0
    /**
     * When this is PERSONALIZED_STORE, currentInventoryCondition returns STORE_ONLY whatever the
     * stored code is.
     */
    var storeSelectionKey: StoreSelectionKey = StoreSelectionKey.O2O
    val itemPositionSubject = PublishSubject.create<Pair<Int, ProductItem2>>()
    val viewClickSubject = PublishSubject.create<Pair<View, ProductItem2>>()
    val productViewSubject = PublishSubject.create<Pair<View, ProductCard>>()
    val uiEventSubject = PublishSubject.create<ItemEvent>()
    val ruleSubject = PublishSubject.create<SingletonHolder>()
    val filterResetSubject = PublishSubject.create<SingletonHolder>()
    val searchFilterGroupSubject = PublishSubject.create<SearchFilterGroup>()
    val sortSubject = PublishSubject.create<SingletonHolder>()
    val selectionSubject = PublishSubject.create<SingletonHolder>()
    val storeChangeSubject = PublishSubject.create<SingletonHolder>()
    val loadFailureSubject = PublishSubject.create<SingletonHolder>()
    val retrySubject = PublishSubject.create<SingletonHolder>()
    val queryTextSubject = PublishSubject.create<String>()

    init {
        // Created but never stored.
        PublishSubject.create<Any>()
    }

    val favoriteSubject = PublishSubject.create<Pair<String, String>>()
    val storeScreenSubject = PublishSubject.create<SingletonHolder>()
    /**
     * Starts visible, before any load has run.
     */
    val isLoadingVisible = ObservableBoolean(true)
    val isErrorVisible = ObservableBoolean(false)
    val sortOrder = ObservableField<SortOrder>(SortOrder.RECOMMENDED)
    val selectedFilterCount = ObservableInt(0)
    /**
     * Starts shown. Set by the empty-result stream below and cleared by applyModel on every model,
     * including models with no products.
     */
    val showEmptyView = ObservableBoolean(true)
    val showResultsFilter = ObservableBoolean(false)
    val isLoadedSubject = PublishSubject.create<Boolean>()
    val isRefreshEnabled = ObservableBoolean(true)
    val isLoadingAnimation = ObservableBoolean(false)
    // False when the app's brand code is the PL code.
    val isNotPolish = ObservableBoolean("uq" != BrandCode.PL.code)

    init {
        // The returned value is not used.
        featureFlagsConfiguration.isSearchModeEnabled()
    }

    val isSearchMode: Boolean = false
    /**
     * Read once at construction, so later flag changes do not reach this value.
     */
    val isPersonalized: Boolean = featureFlagsConfiguration.isPersonalizedStoreEnabled()
    /**
     * Cleared in onCleared. The subscriptions made in this class go into the inherited disposables
     * instead.
     */
    val productListDisposables = CompositeDisposable()
    val productCount = ObservableInt(0)
    /** The name a list falls back to when no gender or category is given. */
    var selectedProductName: String? = null
    /** The filter screens' names: the latest aggregations and the total count they came with. */
    val aggregations get() = currentFilterModel
    val filterParams get() = selectedPage
    val initialFilters get() = cachedProductList
    /** The product cells show adult products' prices in the default display. */
    val isForChildProduct = false
    val priceDisplayMode: Any? = null
    var searchQuery: String? = null

    init {
        // The field is set before the event is emitted, so event handlers already see the new
        // visibility. True maps to EmptyViewShownEvent and false to EmptyViewHiddenEvent.
        productListUseCase.observeEmptyResult()
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = {
                showEmptyView.set(it)
                val event: ItemEvent = if (!it) EmptyViewHiddenEvent() else EmptyViewShownEvent()
                uiEventSubject.onNext(event)
            })
            .addTo(disposables)
        // Each error state becomes an error cell status built from its type's value, which is null
        // when the state has no type.
        observeErrors()
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = {
                uiEventSubject.onNext(ErrorEvent(it.type?.value))
            })
            .addTo(disposables)
    }

    /**
     * Each call adds another set of subscriptions without disposing earlier ones, so calling it
     * twice runs every handler twice per emission.
     */
    fun observeData(
        showSearchResult: ObservableBoolean = ObservableBoolean(true),
        storeSelectionScenario: StoreSelectionKey = StoreSelectionKey.O2O
    ) {
        // Emits only after both subjects have a value. loadProducts gives personalizedSubject one
        // in every non-search load, but filterSubject only on the branch without ids.
        Observables.combineLatest(filterSubject, personalizedSubject)
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = ApplySearchHandler(this))
            .addTo(disposables)

        // Fires only once the target, the banner list and a list page have each arrived.
        // loadProducts supplies the empty banner list, and applyModel supplies the page.
        Observables.combineLatest(filterSubject, productListRelay, productListSubject)
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = ProductListCombinedObserver(this))
            .addTo(disposables)

        val inventoryCondition = currentInventoryCondition()
        // Remembers the condition even when it is null. The binding field below is changed only
        // for a non-null condition.
        selectedInventoryCondition = inventoryCondition
        if (inventoryCondition != null) {
            storeSelectionType.set(inventoryCondition)
        }

        val selectedGenderId = genderId
        // The saved filter model is read only for a known gender. The two list caches below are
        // looked up with the same key even when it is null.
        val cachedModel = if (selectedGenderId == null) null else GenderCache.productCache[selectedGenderId]
        val cachedProducts = GenderCache.flagCache[selectedGenderId]
        if (cachedProducts != null) {
            // Goes through the setter, so the cached list may change here and then be overwritten
            // directly when the price cache has an entry.
            fullProductList = cachedProducts
        }
        val allProducts = GenderCache.priceCache[selectedGenderId]
        if (allProducts != null) {
            cachedProductList = allProducts
        }

        if (cachedModel != null) {
            categoryList.set(cachedModel.categories)
            brandList.set(cachedModel.brands)
            priceRangeList.set(cachedModel.priceRanges)
            colorList.set(cachedModel.colors)
            subCategoryTaxonomy.set(cachedModel.subCategory)

            // Converts the saved sort value to an Int and picks the SortOrder whose value matches.
            // When none matches, sortOrder becomes null, not RECOMMENDED.
            cachedModel.sortValue?.toInt()?.let { sortValue ->
                sortOrder.set(SortOrder.values().firstOrNull { it.value == sortValue })
            }
            // Computed after the restored lists are set, so it reflects them.
            showResultsFilter.set(hasActiveFilters())
        }

        val genderObserver = StoreModeSetter(this)
        // Gender selections reach StoreModeSetter on the UI scheduler. hide() only exposes the
        // subject as a plain Observable.
        filterManager.selectionSubject.hide()
            .observeOn(observeOnScheduler)
            .subscribe { genderObserver(it) }
            .addTo(disposables)

        // StoreSelectionObserver gets the caller's search-result flag along with this presenter.
        storeSelectionUseCase.observeSelectedStore()
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = StoreSelectionObserver(showSearchResult, this))
            .addTo(disposables)
    }

    fun selectedStoreId(): String? {
        return selectedProduct.get()?.id
    }

    fun isApiV2(): Boolean {
        return featureFlagsConfiguration.apiVersion() == ApiVersion.V2
    }

    /**
     * With a store selected, only ONLINE_ONLY or STORE_ONLY count as a filter. Without a store,
     * any non-null condition except ONLINE_ONLY counts. For example, no store, STORE_ONLY and
     * empty lists give true. A null condition never counts, and any non-empty list or set taxonomy
     * level makes the result true.
     */
    fun hasActiveFilters(): Boolean {
        val inventoryCondition = storeSelectionType.get()
        val conditionCheck =
            if (selectedProduct.get() != null) {
                inventoryCondition == ProductAggregations2.InventoryCondition.ONLINE_ONLY ||
                        inventoryCondition == ProductAggregations2.InventoryCondition.STORE_ONLY
            } else {
                inventoryCondition != ProductAggregations2.InventoryCondition.ONLINE_ONLY
            }
        return (inventoryCondition != null && conditionCheck) ||
                brandList.get().isNullOrEmpty().not() ||
                categoryList.get().isNullOrEmpty().not() ||
                colorList.get().isNullOrEmpty().not() ||
                priceRangeList.get().isNullOrEmpty().not() ||
                genderTaxonomy.get() != null ||
                classTaxonomy.get() != null ||
                categoryTaxonomy.get() != null ||
                subCategoryTaxonomy.get() != null
    }

    fun isPersonalizedStore(): Boolean {
        return storeSelectionKey == StoreSelectionKey.PERSONALIZED_STORE
    }

    /**
     * Under API V2 it only emits the product id and price group (empty when missing) on
     * favoriteSubject and leaves the list as it is. Otherwise it flips the item in the list first
     * and then calls the use case.
     */
    fun toggleFavorite(item: ProductItem2) {
        val productId = item.productId
        if (isApiV2()) {
            favoriteSubject.onNext(Pair(productId, item.priceGroupSequence ?: ""))
            return
        }
        val isFavorite = !item.isFavorite
        // Does nothing until a page has been emitted.
        val data = productListSubject.value ?: return
        val items = data.items.toMutableList()
        // Finds the row by equality with the clicked item. An item that is not in the page leaves
        // everything unchanged.
        val index = items.indexOfFirst { it.layoutData == item }
        if (index < 0) {
            return
        }
        val updated = item.copy(isFavorite = isFavorite)
        items[index] = ProductListItem(updated)
        // Emits a copy of the page that holds the flipped item, so the cell updates before the
        // request finishes.
        productListSubject.onNext(data.copy(items = items))

        // Restores the previous favorite state when the request fails.
        val revertOnError: (Throwable) -> Unit = { _ ->
            val reverted = item.copy(isFavorite = !isFavorite)
            items[index] = ProductListItem(reverted)
            productListSubject.onNext(data.copy(items = items))
        }
        val l2Id = item.repL2Id
        // The wishlist event source depends on the subclass type: search lists use APPSEARCH, and
        // category lists use APPCATEGORY only in LIST_FOR_CATEGORY mode. Other lists send no
        // wishlist event.
        if (isFavorite) {
            if (this is SearchViewModel) {
                collectWishlistEvent("APPSEARCH", productId, true)
            } else if (this is CategoryProductListModel &&
                currentMode == CategoryProductListModel.ListMode.LIST_FOR_CATEGORY
            ) {
                collectWishlistEvent("APPCATEGORY", productId, true)
            }
            productListUseCase.addFavorite(item.productId, item.name, item.l1Id, item.repColorCode, item.repL2Id)
                .subscribeBy(onError = revertOnError, onComplete = {
                    Timber.d("Product added to favorites for L1ID ${item.l1Id} and color code ${item.repColorCode} and L2ID ${item.repL2Id}")
                })
                .addTo(disposables)
            // The analytics add event is logged only when the item has an L2 id. The price is
            // passed as both price values, and the list name is picked from the subclass type,
            // with search_result as the fallback.
            if (l2Id != null) {
                val price = item.price.toDouble()
                firebaseAnalyticsManager.logAddToWishlist(
                    l2Id, item.name, price, price,
                    when (this) {
                        is ProductRankingListPresenter -> "sales_ranking"
                        is RecentlyViewedListPresenter -> "recently_viewed"
                        is ProductRecommendationListPresenter -> "you_may_also_like"
                        else -> "search_result"
                    }
                )
            }
            return
        }
        if (this is SearchViewModel) {
            collectWishlistEvent("APPSEARCH", productId, false)
        } else if (this is CategoryProductListModel &&
            currentMode == CategoryProductListModel.ListMode.LIST_FOR_CATEGORY
        ) {
            collectWishlistEvent("APPCATEGORY", productId, false)
        }
        // Removal sends the L1 id, the colour code and the L2 id, and undoes the flip on error in
        // the same way as the add path.
        productListUseCase.removeFavorite(item.l1Id, item.repColorCode, l2Id)
            .subscribeBy(onError = revertOnError, onComplete = {
                Timber.d("Product removed from favorites for L1ID ${item.l1Id} and color code ${item.repColorCode} and L2ID ${item.repL2Id}")
            })
            .addTo(disposables)
    }

    /**
     * The index is null only when no page exists. An item not found in the page gives -1, and that
     * value is still emitted. onItemClicked runs in both cases.
     */
    fun onItemClick(item: ProductItem2) {
        val index = productListSubject.value?.items?.indexOfFirst { it.layoutData == item }
        if (index != null) {
            itemPositionSubject.onNext(Pair(index, item))
        }
        onItemClicked(item)
    }

    /**
     * After one second on the computation scheduler, pull-to-refresh is enabled again and the
     * animation flag is cleared on the UI scheduler.
     */
    open fun startRefreshAnimation() {
        isLoadingAnimation.set(true)
        Observable.timer(1L, TimeUnit.SECONDS, computationScheduler)
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = {
                isRefreshEnabled.set(true)
                isLoadingAnimation.set(false)
            })
            .addTo(disposables)
    }

    /**
     * Resets the selection lists and taxonomy levels but leaves sortOrder as it is. The inventory
     * condition is reset only when currentInventoryCondition gives one.
     */
    fun clearFilters() {
        currentInventoryCondition()?.let { storeSelectionType.set(it) }
        brandList.set(emptyList())
        categoryList.set(emptyList())
        priceRangeList.set(emptyList())
        colorList.set(emptyList())

        genderTaxonomy.set(null)
        classTaxonomy.set(null)
        categoryTaxonomy.set(null)
        subCategoryTaxonomy.set(null)

        val localGenderId = genderId
        // Without a gender, the filter manager's per-gender state is left as it is.
        if (localGenderId == null) return

        // Clears the saved filter fields for this gender and sets its product lists to empty, not
        // null.
        filterManager.let {
            it.filtersByGender[localGenderId]?.run {
                categories = null
                brands = null
                priceRanges = null
                colors = null
                subCategory = null
                sortValue = null
            }
            it.cachedProductsByGender[localGenderId] = emptyList()
            it.allProductsByGender[localGenderId] = emptyList()
        }
    }

    open fun onItemClicked(item: ProductItem2) {}

    fun logSearchNotFound(keyword: String, category: String) {
        firebaseAnalyticsManager.logUaEvent("search_not_found", keyword, category)
    }

    open fun onSortChanged(sortOrder: SortOrder) {}

    fun collectWishlistEvent(source: String, productId: String, isAdded: Boolean) {
        // Sends wishlist_op for an add and wishlistremove_op for a removal, tagged with the given
        // source and product id.
        certonaDataCollectionManager.collectEvent(source, if (isAdded) "wishlist_op" else "wishlistremove_op", productId)
    }

    /**
     * Stores the aggregations and the total (the total is kept in selectedPage), shows the
     * aggregations' store and hides the empty view. It then emits a new page that replaces the old
     * list rather than adding to it. A null total is emitted as 0.
     */
    fun applyModel(model: ProductListBusinessModel) {
        val aggregations = model.aggregations
        this.currentFilterModel = aggregations
        val total = model.total
        this.selectedPage = total

        storeObservable.set(aggregations?.store)

        showEmptyView.set(false)

        val page = total ?: 0

        // Each product becomes a cell. A missing currency or colour code becomes "", the rating
        // count is passed both as a number and as text, and the two null slots are left unset.
        val newList = model.listProducts().map { currentItem ->
            val prices = currentItem.sizes
            val priceText =
                if (prices != null) {
                    // The item's size range: sizes [S, M, L] give "S-L", and a single size gives
                    // that size alone. An empty list gives "".
                    when (prices.size) {
                        0, 1 -> prices.firstOrNull()?.name ?: ""
                        else -> "${prices.first().name}-${prices.last().name}"
                    }
                } else {
                    null
                }
            ProductListItem(
                ProductItem2(
                    currentItem.name,
                    currentItem.currency ?: "",
                    currentItem.price,
                    currentItem.discounted,
                    currentItem.imageUrl,
                    currentItem.productId,
                    currentItem.l1Id,
                    currentItem.repL2Id,
                    currentItem.colorChip,
                    currentItem.ratingCount,
                    currentItem.ratingCount.toString(),
                    currentItem.ratingValue,
                    currentItem.genderName,
                    currentItem.repColorDisplayCode ?: "",
                    currentItem.repColorCode ?: "",
                    currentItem.flags,
                    priceText,
                    currentItem.isFavorite,
                    currentItem.priceGroup,
                    null,
                    null,
                    currentItem.isStoreStockOnly
                )
            )
        }

        val data = newList.toMutableList()
        productListSubject.onNext(ProductListItemData(page, data))
    }

    /**
     * Stricter than hasActiveFilters: it also needs the RECOMMENDED sort and counts null lists as
     * non-default. Any condition except STORE_ONLY passes, whether or not a store is selected.
     */
    fun isDefaultFilterState(): Boolean {
        return storeSelectionType.get() != ProductAggregations2.InventoryCondition.STORE_ONLY &&
                sortOrder.get() == SortOrder.RECOMMENDED &&
                brandList.get()?.isEmpty() == true &&
                categoryList.get()?.isEmpty() == true &&
                colorList.get()?.isEmpty() == true &&
                priceRangeList.get()?.isEmpty() == true &&
                genderTaxonomy.get() == null &&
                classTaxonomy.get() == null &&
                categoryTaxonomy.get() == null &&
                subCategoryTaxonomy.get() == null
    }

    /**
     * The subclass hook runs first for every load. Search loads stop there, and the steps below
     * feed the streams that observeData joins.
     */
    fun loadProducts(isPullToRefresh: Boolean, isSearch: Boolean) {
        onLoadProducts(isPullToRefresh, isSearch)
        if (!isSearch) {
            val brandId = brandId
            val categoryId = categoryId
            val colorId = colorId
            // A page is fetched only when brand, category and colour ids are all set. Its failure
            // goes to EmptyResultEmitter and its result to ResultForwarder.
            if (brandId != null && categoryId != null && colorId != null) {
                productListUseCase.fetchProductPage(brandId, categoryId, colorId)
                    .observeOn(observeOnScheduler)
                    .subscribeBy(
                        onError = EmptyResultEmitter(this),
                        onSuccess = ResultForwarder(this)
                    )
                    .addTo(disposables)
            } else {
                // Without those ids, an empty target with eight blank fields is emitted so the
                // joined streams can still fire.
                val filters =
                    ProductListTargetBusinessModel("", "", "", "", "", "", "", "")
                filterSubject.onNext(filters)
            }
            // With personalization off, false is emitted at once. Otherwise the value comes from
            // the search params call, and its failure goes to LoadFailureHandler.
            if (!featureFlagsConfiguration.isPersonalizationEnabled()) {
                personalizedSubject.onNext(false)
            } else {
                productListUseCase.getSearchParams()
                    .observeOn(observeOnScheduler)
                    .subscribeBy(
                        onError = LoadFailureHandler(this),
                        onSuccess = PresenterBooleanSubscriber(this)
                    )
                    .addTo(disposables)
            }

            // An empty banner list is sent on every non-search load, so the three-way join always
            // has its banner input.
            productListRelay.onNext(emptyList())
        }
    }

    /**
     * Null when the list is null. Otherwise it gives the codes with duplicates removed, and an
     * empty selection gives an empty list.
     */
    fun selectedBrandCodes(): List<String>? {
        return brandList.get()
            ?.map { it.code }
            ?.let { CollectionUtils.distinctList(it) }
    }

    /**
     * A null code gives null even for a personalized store. With a code set, a personalized store
     * gets STORE_ONLY, and other stores get the condition that fromCode maps from the code's Int
     * value.
     */
    fun currentInventoryCondition(): ProductAggregations2.InventoryCondition? {
        val code = filterManager.inventoryConditionCode
        if (code != null) {
            return if (isPersonalizedStore()) {
                ProductAggregations2.InventoryCondition.STORE_ONLY
            } else {
                ProductAggregations2.InventoryCondition.fromCode(code.toInt())
            }
        }
        return null
    }

    fun selectedColorCodes(): List<String>? {
        return colorList.get()
            ?.map { it.code }
            ?.let { CollectionUtils.distinctList(it) }
    }

    fun selectedInventoryConditionCode(): Int? {
        return storeSelectionType.get()?.code
    }

    /**
     * Reads indexes 0 and 1 as the lower and upper bound, so a non-empty list needs both. With
     * amounts 1990 and 4990 it gives "1990.0-4990.0". An upper bound of Float.MAX_VALUE means
     * open-ended and gives "1990.0-". An empty or null list gives null.
     */
    fun selectedPriceRange(): String? {
        return priceRangeList.get()?.takeIf { it.isNotEmpty() }?.run {
            if (get(1).amount == Float.MAX_VALUE)
                "${get(0).amount}-"
            else
                "${get(0).amount}-${get(1).amount}"
        }
    }

    /**
     * Collects every code from all selected entries into one list without duplicates, so two
     * entries that share a code contribute it once.
     */
    fun selectedCategoryCodes(): List<String>? {
        return categoryList.get()?.let { sizes ->
            val idList = sizes.flatMap { it.codes }
            CollectionUtils.distinctList(idList)
        }
    }

    /**
     * Each subclass starts its own loading here.
     */
    abstract fun onStart()

    /** Clears the shown error before a subclass loads again. */
    open fun onRetryRequested() {
        lastError = null
        isErrorVisible.set(false)
    }

    /**
     * Clears this class's extra subscription set before the superclass runs its own cleanup.
     */
    override fun onCleared() {
        productListDisposables.clear()
        super.onCleared()
    }

    /** The error states of the use case, as the list's events read them. */
    fun observeErrors() = productListUseCase.states()

    /** The target result stream (fetchProductPage) under the name its handlers use. */
    val queryResultSubject get() = filterSubject

    /** The personalization flag stream under the names its handlers use. */
    val userGenderSubject get() = personalizedSubject
    val bannerStateRelay get() = personalizedSubject

    /** The query relaxation the search last showed. */
    val previousSelection get() = queryRelaxation

    /** The inventory condition last applied from the gender cache's selection. */
    var storeSelectionTypeCache: ProductAggregations2.InventoryCondition? = null

    /** Keeps the colour options of the list; the first list also becomes the cached one. */
    fun updateProductList(colors: List<ProductAggregations2.Color2>) {
        fullProductList = colors
    }

    /**
     * A null onComplete is replaced with a no-op, because subscribeBy needs a function.
     */
    fun <T : Any> subscribeWith(
        source: Observable<T>,
        onError: (Throwable) -> Unit,
        onComplete: (() -> Unit)?,
        onNext: (T) -> Unit
    ) = source.subscribeBy(onError = onError, onComplete = onComplete ?: {}, onNext = onNext)

    /**
     * Joins the parts with no separator, so ("a", "b") gives "ab".
     */
    fun buildKey(vararg parts: String) = parts.joinToString("")

    /**
     * Keeps empty pieces: "a,,b" gives ["a", "", "b"], and "" gives [""].
     */
    fun String.splitCommaList(): List<String> = split(",")

    fun <T> dedupe2(list: List<T>): List<T> = CollectionUtils.distinctList(list)

    /** The selected colour codes, as the search list reads them. */
    fun getFavorites(): List<String>? = selectedBrandCodes()
    /** The selected colours' names, which the category list expands to their colour group's codes. */
    fun getFavoriteIds(): List<String>? = brandList.get()?.map { it.name }

    val currentColors get() = cachedProductList
    val defaultColors get() = fullProductList
    val additionalSubCategoryChoices get() = classTaxonomy
    val totalCount get() = productCount
    val filterApplied get() = showResultsFilter
    val hasFilterState get() = showResultsFilter
    val filterAppliedSubject get() = isLoadedSubject
    val filterAppliedRelay get() = isLoadedSubject
    val storeState get() = storeObservable
    val selectedGroupId get() = genderId

    /** Signals that the recommendations of the list (sortOrderHolder) were loaded. */
    val loadedRelay = PublishSubject.create<SingletonHolder>()

    /**
     * Also true before any count arrives, because productCount starts at 0.
     */
    fun isResultEmpty(): Boolean = productCount.get() == 0

    // The store selection as StoreSelectionObserver reads and keeps it.
    fun productKey(): String? = searchQuery
    val reloadSuppressed get() = isLoading
    val selectedStore get() = selectedProduct
    val lastSelectedStore = ObservableField<ProductAggregations2.Store2>()
    /**
     * Reads and writes currentFilterModel directly, so a value set here is replaced by the next
     * applyModel.
     */
    var condition: ProductAggregations2?
        get() = currentFilterModel
        set(value) {
            currentFilterModel = value
        }
    val storeSelected = ObservableBoolean(false)
    val storeSelectedEvents = PublishSubject.create<Boolean>()

    // The search panels' inputs and flags: the not-found panel's category and purchase-history
    // taps, whether it offers the purchase history, whether the results header shows its divider,
    // and a tap on a detail card (the detail model's item with its view).
    @JvmField val categoryInput = PublishSubject.create<SingletonHolder>()
    @JvmField val purchaseHistoryInput = PublishSubject.create<SingletonHolder>()
    @JvmField val purchaseHistoryVisible = ObservableBoolean(false)
    @JvmField val dividerShown = ObservableBoolean(false)
    @JvmField val itemClickRelay = PublishSubject.create<Pair<View, app.product.model.ProductItem2>>()

    /**
     * False both when no store is set and when the store's id is empty.
     */
    fun isStoreSelected(): Boolean = !selectedStoreId().isNullOrEmpty()

    /**
     * Identical to loadProducts, including the subclass hook.
     */
    fun refreshProducts(isPullToRefresh: Boolean, isSearch: Boolean) = loadProducts(isPullToRefresh, isSearch)

    /**
     * Called at the start of every loadProducts call, for search loads too, and before any of the
     * base-class streams are fed.
     */
    abstract fun onLoadProducts(isPullToRefresh: Boolean, isSearch: Boolean)
}
