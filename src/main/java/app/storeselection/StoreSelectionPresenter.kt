/*
 * Presenter for store search and selection. It runs paged store searches, keeps the current
 * results page and query, and records chosen or recommended stores as a StoreSelection through
 * searchDataManager.restoreState. Results and selection updates return as observables built from
 * searchDataManager streams, passed through the StoreListMerge mappers and page-count side
 * effects. Requests subscribe on subscribeScheduler and deliver on observeScheduler, and their
 * subscriptions go to BooleanParser.addTo with disposables. applyStoreSelection holds the shared
 * status rule, and storeChangedEvents signals the view after most selection refreshes.
 */
package app.storeselection

import app.catalogue.ErrorInfo
import app.catalogue.NetworkBoundPresenter
import app.catalogue.model.ProductListBusinessModel
import app.model.store.StoreAreaBusinessModel
import app.model.store.StoreListBusinessModel
import app.model.store.StoreListItem
import app.settings.AppSettings
import app.settings.NetworkMonitor
import app.settings.SingletonHolder
import app.settings.UiState
import timber.log.Timber
import io.reactivex.rxkotlin.withLatestFrom
import xm.StoreDetailBusinessModel
import app.store.StoreRepository
import app.productsearch.viewmodel.ProductSearchApi
import app.productsearch.viewmodel.ProductSearchApi.DistanceUnit
import app.rx.SubjectUtils
import util.BooleanParser
import com.quamenix.data.search.entity.BusinessStatus
import storeselection.StoreSelection
import storeselection.StoreSelectionType
import store.search.model.SearchRecommendedStoresBusinessModel
import store.search.model.SearchStoreBusinessModel
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import io.reactivex.subjects.PublishSubject

class StoreSelectionPresenter constructor(
        subscribeOnScheduler: io.reactivex.Scheduler,
        observeOnScheduler: io.reactivex.Scheduler,
        networkStateObserver: NetworkMonitor,
        val searchDataManager: ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, StoreListBusinessModel>,
        val storeDataManager: StoreRepository<StoreAreaBusinessModel, StoreDetailBusinessModel>,
        val featureFlagsConfiguration: UiState) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), StoreSelectionView {


    /**
     * The held results page. It is cleared on a new search or a changed query, and the size of its
     * namedStores gives the offset of the next page.
     */
    var storeResultPage: StoreListBusinessModel? = null
    /**
     * Query of the previous search, compared with each new query to detect a change; null counts
     * as a value.
     */
    var lastQuery: String? = null
    /**
     * Fallback page counter: getPageOffset multiplies it by 20 when no results page is held, and
     * resets it to 0 for a new search.
     */
    var pageNumber = 0
    /**
     * Emits a bare SingletonHolder whenever a selection is refreshed; observeStoreChanges exposes
     * it to the view.
     */
    val storeChangedEvents = PublishSubject.create<SingletonHolder>()

    /**
     * Runs a recommended-store search by distance at the offset from getPageOffset. The request
     * goes to executeRequest in RETRY mode with a block that repeats this call with the same
     * arguments.
     */
    override fun searchStores(isPickup: Boolean?, isHomeDelivery: Boolean?, prefecture: String?, cityName: String?, query: String?, area: String?, isNextPage: Boolean) {
        //If not load next page, clear StoreList
        if (!isNextPage) {
            // The page is cleared here only when it holds stores, but getPageOffset(false) below
            // clears it in every case anyway.
            if (!AppSettings.isEmptyOrNull(storeResultPage?.namedStores)) {
                storeResultPage = null
            }
        }

        //If search query change, clear StoreList
        if (query != lastQuery) {
            // A changed query drops the page even when isNextPage is true. getPageOffset then
            // falls back to pageNumber * 20, which is 0 while pageNumber is 0.
            storeResultPage = null
            lastQuery = query
        }

        // The distance unit is kilometres when usesKilometers is true and miles otherwise.
        val isKilometers = featureFlagsConfiguration.usesKilometers()
        //get recommended stores request
        val request = searchDataManager.fetchRecommendedStoresByDistance(isPickup,
                isHomeDelivery,
                if (isKilometers) DistanceUnit.KILOMETERS else DistanceUnit.MILES,
                prefecture,
                cityName,
                query,
                area,
                getPageOffset(isNextPage))

        executeRequest(request, ErrorInfo.Mode.RETRY) {
            searchStores(
                    isPickup, isHomeDelivery, prefecture, cityName, query, area, isNextPage)
        }
    }

    /**
     * Records a tapped store only if it has an id and is OPEN or SUSPENDED, stamping it
     * USER_SELECTED with the current time. COMING_SOON or DISCONTINUED stores clear the search
     * results instead, and any other status does nothing.
     */
    override fun selectStore(storeListItem: StoreListItem) {
        val log = storeListItem.toString()
        val storeStatus = storeListItem.businessStatus
        Timber.d("selectStore $log , $storeStatus")
        // A missing id returns before any status handling, so nothing is stored or cleared.
        if (storeListItem.g1ImsStoreId6 == null) return
        when (storeStatus) {
            com.quamenix.data.search.entity.BusinessStatus.OPEN, BusinessStatus.SUSPENDED ->
                searchDataManager
                        .restoreState(StoreSelection(storeListItem.g1ImsStoreId6, storeListItem.storeName,
                                StoreSelectionType.USER_SELECTED, storeListItem.businessStatus, Date().time))
            com.quamenix.data.search.entity.BusinessStatus.COMING_SOON, BusinessStatus.DISCONTINUED ->
                searchDataManager.clearSearchResults()
            else -> {}
        }
    }

    /**
     * Uses the same page and query reset steps as searchStores, but requests searchProducts with
     * the category ids and location filters. The retry block repeats this call with identical
     * arguments.
     */
    override fun searchStoresWithFilter(l2Id: String, l3Id: String?, l4Id: String?, query: String?, prefecture: String?, city: String?, area: String?, line: String?, station: String?, keyword: String?, isPickup: Boolean?, limit: Int?, isNextPage: Boolean) {
        //If not load next page, clear StoreList
        if (!isNextPage) {
            if (!AppSettings.isEmptyOrNull(storeResultPage?.namedStores)) {
                storeResultPage = null
            }
        }

        //If search query change, clear StoreList
        if (query != lastQuery) {
            storeResultPage = null
            lastQuery = query
        }

        val isKilometers = featureFlagsConfiguration.usesKilometers()
        //get filtered stores request
        val request = searchDataManager.searchProducts(l2Id, l3Id, l4Id,
                query,
                if (isKilometers) DistanceUnit.KILOMETERS else DistanceUnit.MILES,
                prefecture,
                city,
                area,
                line,
                station,
                keyword,
                isPickup,
                limit,
                getPageOffset(isNextPage))

        executeRequest(request, ErrorInfo.Mode.RETRY) {
            searchStoresWithFilter(l2Id, l3Id, l4Id, query, prefecture, city, area, line, station, keyword, isPickup, limit, isNextPage)
        }
    }

    /**
     * Each store list from observeStoreList passes through StoreListMergeNew with this presenter.
     * PageCountCheck then runs on each item before delivery on observeScheduler.
     */
    override fun observeStoreSearch(): io.reactivex.Observable<StoreListBusinessModel?> {

        val dataStream = io.reactivex.internal.operators.observable.ObservableMap(searchDataManager.observeStoreList(), StoreListMergeNew(this))

        return dataStream.doOnNext(PageCountCheck(this))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }

    override fun getSelectedStore(): StoreSelection {
        return searchDataManager.getSearchState()
    }

    /**
     * Works like observeStoreSearch, but starts from observeStoreSelection and uses
     * StoreListMergeRefresh and PageCountReload.
     */
    override fun observeStoreItems(): io.reactivex.Observable<StoreListBusinessModel?> {
        val storeItems = io.reactivex.internal.operators.observable.ObservableMap(this.searchDataManager.observeStoreSelection(), StoreListMergeRefresh(this))
        return storeItems.doOnNext(PageCountReload(this))
                .subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler)
    }

    /**
     * Refreshes the saved selection according to its type. Other selection types do nothing.
     */
    override fun updateSelectedStore(forceRefresh: Boolean) {
        val StoreSelection = searchDataManager.getSearchState()
        Timber.d("updateSelectedStore ${StoreSelection.storeId6} : ${StoreSelection.storeSelectionType}")
        val storeCode = StoreSelection.storeId6
        // An empty id means nothing is selected, so a recommended store is loaded under the key
        // "update_selected_store_empty" with no store code.
        if (storeCode.isEmpty()) populateWithRecommendedStore("update_selected_store_empty", "")
        else when (StoreSelection.storeSelectionType) {
            // A user-selected store is reloaded by id when forceRefresh is set, and refetched from
            // the store API otherwise.
            StoreSelectionType.USER_SELECTED -> {
                if (forceRefresh)
                    selectStoreById(storeCode)
                else {
                    updateStoreFromApi(storeCode, StoreSelectionType.USER_SELECTED)
                }
                // Fires right away, before any reload completes. On the non-forced path,
                // updateStoreFromApi fires again once its store arrives.
                storeChangedEvents.onNext(SingletonHolder)
            }
            StoreSelectionType.APP_RECOMMENDED ->
                if (forceRefresh) {
                    selectStoreById(storeCode)
                    storeChangedEvents.onNext(SingletonHolder)
                } else {
                    // Age in whole hours, using integer division by 3600000 ms. For example, a
                    // selection saved 90000000 ms ago gives 25, so a new recommendation replaces
                    // it. A null lastUpdatedTime counts from 0, which makes the age huge.
                    val expiryTime = (Date().time - (StoreSelection.lastUpdatedTime ?: 0)) / 3600000
                    when {
                        expiryTime >= 24 -> populateWithRecommendedStore("update_selected_store", storeCode)
                        else -> updateStoreFromApi(storeCode, StoreSelectionType.APP_RECOMMENDED)

                    }
                }
            else -> {}
        }
    }

    /**
     * For each store getStore returns, builds a selection with the given type and the current
     * time, applies it by business status without force, and signals storeChangedEvents.
     */
    private fun updateStoreFromApi(storeId6: String, storeSelectionType: StoreSelectionType) {

        BooleanParser.addTo(storeDataManager.getStore(storeId6)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribeBy {
                    Timber.d("updateStoreWithStoreApi : ${it.storeName}")
                    val storeStatus = it.businessStatus
                    // storeId6 is taken from the response's g1ImsStoreId6 and falls back to an
                    // empty string.
                    val storeSelection = StoreSelection(g1ImsStoreId6 = it.g1ImsStoreId6
                            ?: "", storeDisplayName = it.displayName, storeSelectionType = storeSelectionType,
                            businessStatus = storeStatus, lastUpdatedTime = Date().time)
                    // Because force is false, a null or other status leaves the selection
                    // unchanged, yet the signal below still fires.
                    applyStoreSelection(storeStatus, storeSelection, false)
                    storeChangedEvents.onNext(SingletonHolder)
                }, disposables)
        // Starts observeStore for the same id; its errors reach UseCaseErrorHandler and are then
        // swallowed.
        subscribeAndReport(storeDataManager.observeStore(storeId6).subscribeOn(subscribeScheduler))

    }

    /**
     * Returns storeChangedEvents wrapped as an ObservableHide, so callers get a stream rather than
     * the subject.
     */
    override fun observeStoreChanges(): io.reactivex.internal.operators.observable.ObservableHide<SingletonHolder> {
        return SubjectUtils.hide(this.storeChangedEvents, this.storeChangedEvents)
    }

    /**
     * An empty key becomes "update_selected_store_empty", the same key
     * populateWithRecommendedStore uses for an empty selection. Without a postCode, the stream for
     * that key is returned as is. With one, two branches are merged: results whose store list is
     * empty, and each inventory emission paired with the latest result and mapped by
     * RecommendedStoreMapper.
     */
    override fun fetchStoreItems(storeName: String?, key: String, postCode: String?, line: String?): io.reactivex.Observable<SearchRecommendedStoresBusinessModel> {
        val storeIdString = if (key.isEmpty()) "update_selected_store_empty" else key
        return if (postCode == null) {
            searchDataManager.observeStoreById(storeIdString)
        } else {
            // publish plus refCount makes the filter branch and withLatestFrom share one upstream
            // subscription, so RecommendStoresAction runs once per item.
            val requester = io.reactivex.internal.operators.observable.ObservableRefCount(searchDataManager.observeStoreById(storeIdString)
                    .doOnNext(RecommendStoresAction(storeName, this, line)).publish())
            // withLatestFrom drops inventory items that arrive before the first store result.
            val inventoryStream = io.reactivex.internal.operators.observable.ObservableMap(searchDataManager.observeInventory().withLatestFrom(requester),
                    RecommendedStoreMapper)
            return io.reactivex.Observable.merge(io.reactivex.internal.operators.observable.ObservableFilter(requester, EmptyListFilter), inventoryStream)
        }
    }

    /**
     * Takes the first store of each result for defaultType and applies it as APP_RECOMMENDED with
     * the current time. An empty list yields an empty id and a null status, which
     * applyStoreSelection ignores, though storeChangedEvents still fires. Then
     * fetchRecommendedStores is triggered for defaultType with the argument 1.
     */
    private fun populateWithRecommendedStore(defaultType: String, storeCode: String) {
        val defaultStoreType = defaultType
        val code = storeCode
        BooleanParser.addTo(searchDataManager.observeStoreById(defaultStoreType)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribeBy {
                    val recommendedStores = it.storeList.firstOrNull()
                    Timber.d("populateWithRecommendedStore : firstRecommendedStore : ${recommendedStores?.g1ImsStoreId6}")
                    // runCatching swallows any exception from applying the selection; when one
                    // occurs, storeChangedEvents is skipped for that item.
                    runCatching {
                        applyStoreSelection(recommendedStores?.businessStatus,
                                StoreSelection(recommendedStores?.g1ImsStoreId6
                                        ?: "",
                                        recommendedStores?.displayName,
                                        StoreSelectionType.APP_RECOMMENDED,
                                        recommendedStores?.businessStatus,
                                        Date().time),
                                false)

                        storeChangedEvents.onNext(SingletonHolder)
                    }
                }, disposables)
        // An empty storeCode is passed as a null postCode.
        val storeId6 = if (code.isEmpty()) null else code
        subscribeAndReport(
                searchDataManager
                        .fetchRecommendedStores(defaultStoreType, 1, postCode = storeId6, keyword = true)
                        .subscribeOn(subscribeScheduler))
    }

    /**
     * An empty id clears the search results. Any other selection is stored with force true, which
     * skips the status check.
     */
    override fun setSelectedStore(StoreSelection: StoreSelection) {
        if (StoreSelection.storeId6.isEmpty()) {
            searchDataManager.clearSearchResults()
        } else applyStoreSelection(null, StoreSelection, true)
    }

    override fun observeSelectedStore(): io.reactivex.Observable<StoreSelection> {
        return searchDataManager.getSearchHistory()
    }

    /**
     * Applies the first store of each result for the id as USER_SELECTED, with exceptions
     * swallowed. Unlike the other paths, it does not signal storeChangedEvents.
     */
    private fun selectStoreById(id: String) {
        val requester = searchDataManager.observeStoreById(id)
                .observeOn(observeScheduler)
        val observers = requester.subscribeOn(subscribeScheduler).doOnNext {
                    val store = it.storeList.firstOrNull()
                    runCatching {
                        applyStoreSelection(store?.businessStatus, StoreSelection(
                                store?.g1ImsStoreId6 ?: "", store?.displayName, StoreSelectionType.USER_SELECTED, store?.businessStatus, Date().time), false)
                    }
                }
        // The empty subscribeBy only keeps the doOnNext side effect above running.
        BooleanParser.addTo(observers.subscribeBy { }, disposables)
        // Calls fetchRecommendedStores with keyword true. The retry block calls it again without
        // the keyword argument, through subscribeAndReport.
        executeRequest(searchDataManager.fetchRecommendedStores(id, 5, postCode = id, keyword = true)
                .subscribeOn(subscribeScheduler), ErrorInfo.Mode.RETRY) {
            subscribeAndReport(searchDataManager.fetchRecommendedStores(id, 5, postCode = id)
                    .subscribeOn(subscribeScheduler))
        }
    }

    // Offset for the next page; starting a new search resets the paging state
    private fun getPageOffset(isNextPage: Boolean): Int {
        // For a next page, the offset is the number of stores already held, so 40 held gives 40.
        // With no page held it is pageNumber * 20, so pageNumber 2 also gives 40.
        if (isNextPage) {
            var count = storeResultPage?.namedStores?.size

            if (count == null) {
                count = pageNumber * 20
            }
            return count
        } else {
            pageNumber = 0
            storeResultPage = null
            return 0
        }
    }

    /**
     * Runs a Completable for its side effects. RefreshOnEvent runs on subscribe,
     * UseCaseErrorHandler sees any error, and onErrorComplete turns that error into completion, so
     * the empty observer never receives an error.
     */
    private fun subscribeAndReport(observable: io.reactivex.Completable) {
        val completable = observable
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .doOnSubscribe(RefreshOnEvent(this)
                ).doOnError(UseCaseErrorHandler(this))
        val observer = io.reactivex.internal.observers.CallbackCompletableObserver { }
        completable.onErrorComplete().subscribe(observer)
        BooleanParser.addTo(observer, disposables)
    }

    /**
     * Checks run in order, so force stores the selection whatever its status. Otherwise OPEN or
     * SUSPENDED stores are stored, COMING_SOON or DISCONTINUED stores clear the results, and null
     * or any other status does nothing.
     */
    private fun applyStoreSelection(businessStatus: BusinessStatus?, StoreSelection:
    StoreSelection, force: Boolean) {
        when {
            force -> searchDataManager.restoreState(StoreSelection)
            businessStatus == BusinessStatus.OPEN || businessStatus == BusinessStatus.SUSPENDED ->
                searchDataManager.restoreState(StoreSelection)
            businessStatus == BusinessStatus.COMING_SOON || businessStatus == BusinessStatus.DISCONTINUED ->
                searchDataManager.clearSearchResults()

        }
    }
}
