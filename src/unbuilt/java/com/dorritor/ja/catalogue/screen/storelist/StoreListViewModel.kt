/*
 * Backs a store-list screen that searches stores for a product, shows them with their stock, and
 * reacts to store taps. searchStores turns the optional search condition and the feature flags
 * into the arguments for the use case. It also records whether the search was by keyword, which
 * onStoreClicked later reads to pick its analytics label. A tap either fetches the basket or
 * signals find-in-store. fetchBasket runs at once when the basket is linked; otherwise it holds
 * the fetch as a pending task and asks for a purchase type through a relay.
 */
package com.dorritor.ja.catalogue.screen.storelist

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner

import cn.StoreAction
import cn.StoreDetail
import cn.StoreFilter

import dl.FlagValue
import dl.SearchRadius
import dl.StoreCategory
import dl.StoreSearchMode
import dl.StoreSearchResult

import fk.FirebaseAnalyticsManager

import fn.StoreListUseCase
import fn.StoreSearchCondition

import gn.LocationProvider
import gn.StoreItem


import java.util.Calendar

import kn.StoreSelectionUseCase

import me.hasText
import me.nullIfEmpty
import me.toLongId

import om.ProductUseCase
import om.Purchase

import pm.StoreStock

import qn.ApiVersion
import app.settings.FeatureFlagsConfiguration
import app.events.Signal

import s8.AutoSheetEvent
import s8.SheetEvent
import s8.UserSheetEvent

import sk.BaseViewModel

import timber.log.Timber
import uk.LinkageStatus

import zl.MembershipUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable

class StoreListViewModel(
    val useCase: StoreListUseCase,
    val membershipUseCase: MembershipUseCase,
    val productUseCase: ProductUseCase,
    val storeSelectionUseCase: StoreSelectionUseCase,
    val calendar: Calendar,
    val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    val featureFlagsConfiguration: FeatureFlagsConfiguration,
    location: LocationProvider,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : BaseViewModel(useCase), androidx.lifecycle.DefaultLifecycleObserver {

    var isInitialized = false

    lateinit var source: String
    lateinit var storeName: String
    lateinit var regionCode: String
    lateinit var prefectureName: String
    lateinit var cityName: String
    lateinit var postalCode: String
    lateinit var addressText: String
    lateinit var phoneText: String

    /**
     * Set on the first floor-map event, after which trackFloorMapDisplayed logs nothing more; no
     * code in this class sets it back to false.
     */
    var searchInOtherStoresTracked = false

    lateinit var selectedItem: StoreItem
    var coordinates: Pair<Double, Double>? = null
    var searchRadius = 0f
    var isSelectionEnabled = false
    var skuL1Id: String? = null
    /**
     * lateinit: onStoreClicked, and searchStores when the L2 id flag is on, read it, so it must be
     * assigned first or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var skuL2Id: String
    lateinit var skuCode: String


    var storeIds: List<String>? = null
    var distance = 0.0
    var keyword: String? = null
    var isMember = false
    var basket: LinkageStatus? = null
    /**
     * Holds the basket fetch deferred by fetchBasket when the basket was not linked yet; this
     * class only stores it.
     */
    var pendingFetchBasket: Runnable? = null
    var isBasketLinked = false
    var isKeywordSearch = false

    var searchCondition: StoreSearchCondition? = null

    var selectedIndex = -1

    val storesSubject: BehaviorSubject<List<StoreItem>> = BehaviorSubject.create()

    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    val filteredStoresSubject: BehaviorSubject<List<StoreItem>> = BehaviorSubject.create()

    val isEmpty = ObservableBoolean(false)

    val isRefreshing = ObservableBoolean(false)

    val indexedItemRelay: PublishSubject<Pair<Int, StoreItem>> = PublishSubject.create()

    val unitRelay: PublishSubject<Signal> = PublishSubject.create()

    var searchText = ""

    var storeText = ""

    var filterText = ""

    var stockItems = emptyList<StoreStock>()

    var productName = ""

    var productImageUrl = ""

    val openMapRelay: PublishSubject<Signal> = PublishSubject.create()

    val openFilterRelay: PublishSubject<Signal> = PublishSubject.create()

    val backRelay: PublishSubject<Signal> = PublishSubject.create()

    val refreshRelay: PublishSubject<Signal> = PublishSubject.create()

    val sheetRelay: PublishSubject<SheetEvent> = PublishSubject.create()

    val isStoreMapVisible = ObservableBoolean(false)


    val isFilterVisible = ObservableBoolean(false)

    val isProgressVisible = ObservableBoolean(false)

    val clearSearchRelay: PublishSubject<Signal> = PublishSubject.create()

    val findInStoreRelay: PublishSubject<Signal> = PublishSubject.create()

    val keyValueRelay: PublishSubject<Pair<String, String>> = PublishSubject.create()

    val storeDetailRelay: PublishSubject<StoreDetail> = PublishSubject.create()

    val retryRelay: PublishSubject<Signal> = PublishSubject.create()

    val filterRelay: PublishSubject<StoreFilter> = PublishSubject.create()

    val actionRelay: PublishSubject<StoreAction> = PublishSubject.create()

    val purchaseTypeRelay: PublishSubject<Purchase.PurchaseType> = PublishSubject.create()

    val searchQuery = ObservableField("")

    val isSearchActive = ObservableBoolean(false)

    val isLocationEnabled = ObservableBoolean(false)

    val isListEmpty = ObservableBoolean(false)

    val refreshListRelay: PublishSubject<Signal> = PublishSubject.create()

    val retryListRelay: PublishSubject<Signal> = PublishSubject.create()

    val storeStream: Observable<StoreSearchResult> = rs.e0_2(useCase.storeSearchResults()) { toStoreItem(it) }

    val selectedStoreRelay: PublishSubject<StoreItem> = PublishSubject.create()

    val isNoStoreFound = ObservableBoolean(false)

    val storeItems = androidx.databinding.ObservableArrayList<Any>()

    val showMoreRelay: PublishSubject<Signal> = PublishSubject.create()

    val closeRelay: PublishSubject<Signal> = PublishSubject.create()

    val scrollPositionRelay: PublishSubject<Int> = PublishSubject.create()

    /**
     * A var so that onResume can swap in a fresh container after disposing the old one.
     */
    var pendingDisposables = CompositeDisposable()

    /**
     * The label is picked in a fixed order: a RECOMMEND store logs "recommend" even during a
     * keyword search, then keyword, then "geo". For example, a non-recommend tap after a search
     * with keyword " cafe " logs "keyword".
     */
    fun onStoreClicked(item: StoreItem) {
        selectedItem = item
        if (item.category == StoreCategory.RECOMMEND) {
            firebaseAnalyticsManager.logEvent(
                category = "find_in_store",
                action = "click_store_inventory",
                label = "recommend",
                value = item.storeId.toLongId(),
                productId = skuL2Id
            )
        } else if (isKeywordSearch) {
            firebaseAnalyticsManager.logEvent(
                category = "find_in_store",
                action = "click_store_inventory",
                label = "keyword",
                value = item.storeId.toLongId(),
                productId = skuL2Id
            )
        } else {
            firebaseAnalyticsManager.logEvent(
                category = "find_in_store",
                action = "click_store_inventory",
                label = "geo",
                value = item.storeId.toLongId(),
                productId = skuL2Id
            )
        }
        // A linked basket sends the tap to fetchBasket instead of emitting the find-in-store
        // signal; the two outcomes never both happen.
        if (isBasketLinked) {
            fetchBasket()
        } else {
            findInStoreRelay.onNext(Signal)
        }
    }

    /**
     * toLong throws NumberFormatException on a non-numeric id, and that would happen before the
     * flag is set.
     */
    fun trackFloorMapDisplayed(storeId: String) {
        if (!searchInOtherStoresTracked) {
            firebaseAnalyticsManager.logEvent(
                category = "floor_map",
                action = "display_floor_map",
                label = "search_in_other_stores",
                value = storeId.toLong()
            )
            searchInOtherStoresTracked = true
        }
    }

    // region Life Cycle

    override fun onResume(owner: LifecycleOwner) {
        // Disposes anything added since the last resume, then replaces the container.
        pendingDisposables.clear()
        pendingDisposables = CompositeDisposable()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Runs the view model cleanup on every stop, not only when the view model is destroyed.
        onCleared()
    }

    // endregion

    fun isSearchEnabled() = useCase.isStoreSearchEnabled()

    fun fetchBasket() {
        // The lambda reads basket when it runs. So a task that was stored and run after linking
        // passes true.
        val task = Runnable { useCase.fetchBasket(basket?.isLinked == true) }
        if (basket?.isLinked == true) {
            task.run()
        } else {
            Timber.d("fetchBasket is executed without linkage")
            pendingFetchBasket = task
            purchaseTypeRelay.onNext(Purchase.PurchaseType.STORE_INVENTORY_PURCHASE)
        }
    }

    fun searchStores(skuCode: String?, userControl: Boolean) {
        // The sheet event goes out before the search starts; a non-user call emits AutoSheetEvent
        // and a user call emits UserSheetEvent.
        val sheet = if (!userControl)
            AutoSheetEvent()
        else
            UserSheetEvent()

        sheetRelay.onNext(sheet)
        // A null code keeps the previous skuCode, which must already be set or the call below
        // throws.
        if (skuCode != null) {
            this.skuCode = skuCode
        }

        // Trimmed first, so "  cafe " becomes "cafe" and a blank keyword goes through nullIfEmpty.
        val searchKeyword = searchCondition?.keyword?.trim()?.nullIfEmpty()
        // SearchRadius.NONE sends no radius; any other radius sends its value as text.
        val radiusText = if (searchCondition?.radius != SearchRadius.NONE)
            searchCondition?.radius?.let { it.value.toString().nullIfEmpty() }
        else
            null
        val condition = searchCondition
        // A missing condition and NORMAL mode both send null; only a different mode is passed.
        val mode = if (condition?.mode == StoreSearchMode.NORMAL || condition == null) null else condition.mode
        // Raw values are joined with commas: options with raw values 1 and 3 give "1,3".
        val filters = condition?.filterOptions?.let { options ->
            options.joinToString(",") { option -> option.rawValue.toString() }.nullIfEmpty()
        }
        // Only whether options exist matters: any non-empty set sends FlagValue.TRUE.rawValue, and
        // none or empty sends null.
        val inventoryOptions = searchCondition?.inventoryOptions as Collection<*>?
        val inventory = if (inventoryOptions == null || inventoryOptions.isEmpty()) null else FlagValue.TRUE.rawValue

        // With no condition, isEmpty keeps its earlier value.
        searchCondition?.let { isEmpty.set(it.isEmpty()) }

        // Decides the analytics label used by later calls to onStoreClicked, so it has to be set
        // before a tap.
        isKeywordSearch = searchKeyword.hasText()

        val featureFlags = featureFlagsConfiguration
        // The L2 id is passed only when useL2Id is on. The keyword field, separate from the
        // trimmed searchKeyword, is passed only for the V2 store search API. The current
        // isRefreshing value travels with the request.
        useCase.searchStores(
            "key_search_stores",
            this.skuCode,
            if (featureFlags.useL2Id()) skuL2Id else null,
            if (featureFlags.storeSearchApiVersion() == ApiVersion.V2) keyword else null,
            searchKeyword,
            radiusText,
            mode,
            filters,
            isRefreshing.get(), inventory,
            userControl
        )
    }

}
