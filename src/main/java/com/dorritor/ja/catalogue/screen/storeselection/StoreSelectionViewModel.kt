package com.dorritor.ja.catalogue.screen.storeselection

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsTracker2
import app.oblanex.StringUtils
import app.catalogue.DistanceUnit
import app.model.store.StoreListBusinessModel
import app.model.store.StoreListItem
import app.model.store.StoreListItemBusinessModel
import app.productlist.StoreFunctionMapper
import app.settings.UiState
import app.settings.SingletonHolder
import app.storelist.ui.StoreListEventViewModel
import app.storelist.ui.StoreListUseCase
import app.storeselection.ApplyBusinessModel
import app.storeselection.ApplyStoreListModel
import app.storeselection.BusinessModelToViewModel
import app.storeselection.ErrorEventEmitter
import app.storeselection.SearchButtonEnabler
import app.storeselection.StatusValueEmitter
import app.storeselection.StoreSelectionView
import app.viewmodel.ErrorAwareViewModel
import paging.ItemEvent
import paging.ItemState
import paging.Loading as ItemUpdate
import observables.ErrorResumeObservable
import observables.ObservableAdapter
import observables.ObservableWrapper
import subjects.StateSubject
import subjects.Subject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Scheduler

/**
 * ViewModel for store selection screen
 */
class StoreSelectionViewModel(
    val storeSelectionUseCase: StoreSelectionView,
    val storeListUseCase: StoreListUseCase,
    val featureFlagsConfiguration: UiState,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : ErrorAwareViewModel(storeSelectionUseCase), DefaultLifecycleObserver {

    val closeEvent = StateSubject<SingletonHolder>()
    val locationPermissionEvent = StateSubject<SingletonHolder>()
    val locationSettingsEvent = StateSubject<SingletonHolder>()
    val storeDetailEvent = StateSubject<SingletonHolder>()

    var hasNextPage = false

    val showProgress = ObservableBoolean(false)
    val eventSubject = StateSubject<ItemEvent>()
    val storeItems = subjects.StreamSubject.z<List<StoreListItem>>()
    val previousItems = StateSubject<List<StoreListItem>>()
    val searchState = PublishSubject.create<Boolean>()
    val clearFocusEvent = StateSubject<SingletonHolder>()

    val isSearchFocused = ObservableBoolean(false)
    val searchText = ObservableField("")
    val isLocationEnabled = ObservableBoolean(false)
    val isRefreshing = ObservableBoolean(false)
    val isAllStores = ObservableBoolean(false)
    val selectedItem = StateSubject<Pair<Int, StoreListItem>>()
    val isSelectionEnabled = ObservableBoolean(false)
    /** Whether the search bar's clear button shows (the query has text), and whether it was last cleared with it. */
    @JvmField val clearVisible = ObservableBoolean(false)
    @JvmField var cleared = false

    var isSearchByLocation = false
    var storeCode: String? = null
    var prefecture: String? = null
    /** The search bar's text, as the bar stores it in [query]. */
    var searchKeyword: String
        get() = query.orEmpty()
        set(value) { query = value }
    var filters: List<String>? = null
    var location: Pair<Double, Double>? = null
    var query: String? = null

    /** The recommended stores (other than the selected one) and whether there are any. */
    val recommendStores = subjects.StreamSubject.z<List<StoreListItem>>()
    val storesAvailable = ObservableBoolean(false)
    val isLocationPermissionGranted = ObservableBoolean(false)
    /** True on each change of the selected store; the screen then rebuilds its selected-store cell. */
    val searchButtonEnabled = subjects.ValueSubject.create<Boolean>()
    /** Each change of the selected store and each bind of the recommended header, so the recommended stores are matched again. */
    val errorEvents = StateSubject<SingletonHolder>(SingletonHolder)
    val validationPermissionEvent = StateSubject<SingletonHolder>()
    /** Set each time the location permission prompt is closed. */
    val permissionDialogDismissed = androidx.lifecycle.MutableLiveData<Boolean>()
    /** Set when the screen is given new arguments, so it drops the scroll position it saved. */
    var restoreScrollPending = false

    // The streams above as the store selection screen reads them (RxJava 3).
    val storeListLoadSubject get() = RxJavaBridge.toV3Observable(eventSubject)
    val storesBehavior get() = RxJavaBridge.toV3Observable(storeItems)
    val recommendStoresBehavior get() = RxJavaBridge.toV3Observable(recommendStores)
    val recommendStoreItemsBehavior get() = RxJavaBridge.toV3Observable(searchButtonEnabled)
    val shouldPerformStoreMapAboutDateBehavior get() = RxJavaBridge.toV3Observable(errorEvents)
    val backActionSubject get() = RxJavaBridge.toV3Observable(closeEvent)
    val storeItemTap get() = RxJavaBridge.toV3Observable(selectedItem)
    val permissionRequired get() = RxJavaBridge.toV3Observable(locationPermissionEvent)
    val stateOfGps get() = RxJavaBridge.toV3Observable(locationSettingsEvent)
    val launchValidationPermissionDialog get() = RxJavaBridge.toV3Observable(validationPermissionEvent)

    /**
     * The screen's arguments: the product (l2Id and price group) whose stock is searched, or none
     * for a plain store search (the screen sets isSearchByLocation from the product id). A SKU code
     * replaces the query; without one the activity-scoped model keeps the keyword its search bar shows.
     */
    fun setup(l2id: String?, selectedSkuCode: String?, productId: String?, productPriceGroupSeq: String?, skuCodeFilters: List<String>?) {
        storeCode = l2id
        prefecture = productPriceGroupSeq
        if (selectedSkuCode != null) query = selectedSkuCode
        filters = skuCodeFilters
        restoreScrollPending = true
    }

    /** What start and observeRecommendStores subscribed last; each drops its previous ones, so a recreated view doesn't subscribe twice. */
    private var started: io.reactivex.disposables.Disposable? = null
    private var recommendHeaderEvents: io.reactivex.disposables.Disposable? = null

    /**
     * Feeds the store lists, the recommended stores, the store changes and the failures of the use
     * case into the screen's streams, then loads the first page.
     */
    fun start() {
        started?.let { disposables.remove(it) }
        val subscriptions = io.reactivex.disposables.CompositeDisposable().also {
            started = it
            disposables.add(it)
        }
        storeSelectionUseCase.observeStoreSearch()
            .subscribe { it?.let(ApplyBusinessModel(this)) }
            .addTo(subscriptions)
        storeSelectionUseCase.observeStoreItems()
            .subscribe { it?.let(ApplyStoreListModel(this)) }
            .addTo(subscriptions)
        storeSelectionUseCase.fetchStoreItems(storeCode, "", if (isSearchByLocation) storeCode else null, prefecture)
            .subscribeBy(onNext = BusinessModelToViewModel(this))
            .addTo(subscriptions)
        val storeChanges = storeSelectionUseCase.observeStoreChanges()
        storeChanges.subscribeBy(onNext = SearchButtonEnabler(this)).addTo(subscriptions)
        storeChanges.subscribeBy(onNext = ErrorEventEmitter(this)).addTo(subscriptions)
        observeState().subscribeBy(onNext = StatusValueEmitter(this)).addTo(subscriptions)
        storeSelectionUseCase.updateSelectedStore(false)
        loadStores(true)
    }

    /** Saves [item] as the user's store, then closes the screen, which answers its caller. */
    fun selectStore(item: StoreListItem) {
        storeSelectionUseCase.selectStore(item)
        closeEvent.emit(SingletonHolder)
    }

    /** The list asked for its next page. */
    fun restoreListScrollStatus(hasNextPage: Boolean) {
        this.hasNextPage = hasNextPage
        loadStores(true)
    }

    /**
     * Each time the recommended stores' header is bound, the recommended stores are matched against
     * its list again (through errorEvents, which the screen combines with them).
     */
    fun observeRecommendStores(recommendStoreListViewModel: StoreListEventViewModel) {
        recommendHeaderEvents?.let { disposables.remove(it) }
        recommendHeaderEvents = recommendStoreListViewModel.events
            .subscribeBy(onNext = { errorEvents.onNext(SingletonHolder) })
            .addTo(disposables)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onCleared()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Placeholder built from the current store, carrying only its name and store id.
     */
    fun createDefaultItem() = StoreListItem(
        storeSelectionUseCase.getSelectedStore().storeDisplayName,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        storeSelectionUseCase.getSelectedStore().g1ImsStoreId6,
        null
    )

    /**
     * With reset true the next page is asked for (the search's isNextPage) and an ItemState is
     * emitted first (the list keeps its stores and shows a loading row); false starts the search
     * over, emitting an ItemUpdate.
     */
    fun loadStores(reset: Boolean) {
        eventSubject.onNext(if (reset) ItemState() else ItemUpdate())

        val source = storeListUseCase.getFeatureFlags()

        // Failures are mapped through FetchErrorMapper instead of ending the stream; each emitted
        // pair is passed on as latitude and longitude strings.
        ObservableWrapper(
            ErrorResumeObservable(
                ObservableAdapter(source).subscribeOn(subscribeOnScheduler),
                StoreFunctionMapper(FetchErrorMapper, 25)
            )
        )
            .subscribeBy(onNext = { (first, second) ->
                fetchStores(this, first?.toString(), second?.toString(), reset)
            })
            .addTo(disposables)
    }

    /**
     * Nothing is emitted while storeItems has no value yet.
     */
    fun selectItem(item: StoreListItem) {
        val list = storeItems.value
        if (list != null) {
            // An item missing from the current list is looked up in previousItems; if it is in
            // neither, index stays -1 and is still emitted.
            var index = list.indexOf(item)
            if (index == -1) {
                previousItems.value?.let { index = it.indexOf(item) }
            }
            selectedItem.onNext(index to item)
        }
    }

    /**
     * The distance flag needs location enabled, a known location and a non-blank distance; stock
     * status is only kept for location searches.
     */
    fun toStoreItems(list: List<StoreListItemBusinessModel>): List<StoreListItem> =
        list.map {
            StoreListItem(
                it.displayName,
                it.storeTypeCode,
                it.availableGenders,
                it.openHours,
                it.distance,
                (if (featureFlagsConfiguration.usesKilometers()) DistanceUnit.KM else DistanceUnit.MILE).format,
                if (isSearchByLocation) it.stockStatus else null,
                it.orderAndPickFlag,
                isLocationEnabled.get() && location != null && StringUtils.hasText(it.distance),
                it.stockStatus?.isAvailable,
                it.g1ImsStoreId6,
                it.businessStatus
            )
        }

    fun onStoresLoaded(d: StoreListBusinessModel) = Companion.onStoresLoaded(this, d)

    fun fetchStores(lat: String?, lng: String?, reset: Boolean) = Companion.fetchStores(this, lat, lng, reset)

    companion object {
        /**
         * A null namedStores leaves storeItems untouched.
         */
        fun onStoresLoaded(model: StoreSelectionViewModel, d: StoreListBusinessModel) {
            val list = d.namedStores
            if (list != null) {
                when {
                    model.isAllStores.get() -> model.storeItems.onNext(model.toStoreItems(list))
                    // On the last page a shorter result re-emits the current list, e.g. 12 items
                    // shown and 8 received keeps the 12.
                    !model.hasNextPage -> {
                        // Keep the current list when the new one is shorter
                        if (list.size >= (model.storeItems.value?.size ?: 0)) {
                            model.storeItems.onNext(model.toStoreItems(list))
                        } else {
                            model.storeItems.value?.let { model.storeItems.onNext(it) }
                        }
                    }
                    else -> model.storeItems.onNext(model.toStoreItems(list))
                }
            }
        }

        /**
         * A location search needs storeCode; when it is null no request is made.
         */
        fun fetchStores(model: StoreSelectionViewModel, lat: String?, lng: String?, reset: Boolean) {
            if (model.isSearchByLocation) {
                model.storeCode?.let {
                    model.storeSelectionUseCase.searchStoresWithFilter(
                        it,
                        model.prefecture,
                        null,
                        if (StringUtils.hasText(model.searchKeyword)) model.searchKeyword else null,
                        lat,
                        lng,
                        null,
                        null,
                        null,
                        "1,2",
                        model.isAllStores.get(),
                        null,
                        reset
                    )
                }
            } else {
                model.storeSelectionUseCase.searchStores(
                    null,
                    null,
                    lat,
                    lng,
                    if (StringUtils.hasText(model.searchKeyword)) model.searchKeyword else null,
                    null,
                    reset
                )
            }
        }
    }
}
