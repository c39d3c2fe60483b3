/*
 * Runs store searches and store-area reloads on the subscribe scheduler, and reports their state
 * through subjects that the screen reads. loadingRelay3 holds whether a search is in flight.
 * Failed requests send an ErrorInfo whose block repeats the same call, and the error is then
 * turned into a completion. rangeRelay carries a coordinate pair from setLoading, which races the
 * device location against a five-second timer so it never waits on the location longer than that.
 */
package com.dorritor.ja.catalogue.screen.storelist

import app.factory.LocationDataManager
import com.dorritor.ja.catalogue.screen.common.NetworkNotAvailableException
import app.catalogue.ErrorInfo
import app.catalogue.NetworkBoundPresenter
import app.catalogue.StoreSize
import app.remoteconfig.RemoteConfigBusinessModel
import app.action.ObservableUserSettings
import app.settings.FeatureFlagsConfiguration
import app.settings.NetworkMonitor
import remoteconfig.RemoteConfigSource
import java.util.concurrent.TimeUnit
import app.product.model.BasketOrderDetailBusinessModel
import app.productsearch.viewmodel.ProductSearchApi
import app.store.StoreRepository
import app.catalogue.model.ProductListBusinessModel
import sylenex.BasketCountSource
import logging.Logger2
import io.reactivex.rxkotlin.addTo
import store.search.model.SearchRecommendedStoresBusinessModel
import store.search.model.SearchStoreBusinessModel
import basket.BasketProductCount2
import basket.BasketResult
import basket.BasketsResult
import io.reactivex.rxkotlin.cast
import io.reactivex.rxkotlin.subscribeBy
import xm.StoreDetailBusinessModel
import app.storelist.ui.ExcludeDefaultPredicate
import app.storelist.ui.StoreListRetryHandler
import app.storelist.ui.StoreListUseCase
import app.model.store.StoreAreaBusinessModel
import app.model.store.StoreListBusinessModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class StoreListUseCaseImpl(
        subscribeOnScheduler: Scheduler,
        observeOnScheduler: Scheduler,
        networkStateObserver: NetworkMonitor,
        private val searchDataManager: ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, StoreListBusinessModel>,
        private val storeDataManager: StoreRepository<StoreAreaBusinessModel, StoreDetailBusinessModel>,
        private val commonPreferencesDataManager: ObservableUserSettings,
        private val locationDataManager: LocationDataManager,
        private val syleNexDataManager: BasketCountSource<BasketOrderDetailBusinessModel, BasketProductCount2, BasketResult, BasketsResult>,
        private val remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>,
        private val featureFlagsConfiguration: FeatureFlagsConfiguration
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), StoreListUseCase {

    /**
     * A behavior subject, so each new subscriber to getFeatureFlags first gets the last pair that
     * setLoading sent.
     */
    private val rangeRelay = BehaviorSubject.create<Pair<Double?, Double?>>()
    /**
     * Set to true when a search is subscribed and to false when it fails. As a behavior subject,
     * it replays the last state to getStoreFilter subscribers.
     */
    internal val loadingRelay3 = BehaviorSubject.create<Boolean>()
    private val loadingRelay2 = PublishSubject.create<ErrorInfo>()
    private val errorRelay = PublishSubject.create<ErrorInfo>()
    private val observeStoreSubject = BehaviorSubject.create<StoreAreaBusinessModel>()
    private val searchStoresSubject1 = BehaviorSubject.create<List<BasketResult>>()
    private val loadingRelay = PublishSubject.create<Unit>()
    private val disposables5 = BehaviorSubject.create<Unit>()

    override fun searchStores(
            key: String,
            categoryId: String?,
            brandId: String?,
            sizeId: String?,
            colorId: String?,
            areaId: String?,
            sortType: StoreSize?,
            sortedBy: String?,
            isPrivilege: Boolean,
            fashionStyleId: Int?
    ) {
        // The flag is read on every call, so a change to it applies from the next search on.
        val distanceUnit = if (featureFlagsConfiguration.isKilometersEnabled()) {
            ProductSearchApi.DistanceUnit.KILOMETERS
        } else {
            ProductSearchApi.DistanceUnit.MILES
        }
        // A null brand is sent as an empty string and the sort type as the text of its raw value.
        // The other filters pass through as given.
        val productRepository = searchDataManager.fetchStoreProductsByQuery(
                brandId ?: "",
                sizeId,
                areaId,
                colorId,
                distanceUnit,
                sortType?.rawValue?.toString(),
                sortedBy,
                isPrivilege,
                fashionStyleId
        )
                .subscribeOn(subscribeScheduler)
                .doOnSubscribe { loadingRelay3.onNext(true) }
                .doOnError { error ->
                    loadingRelay3.onNext(false)
                    // A missing network is reported as OFFLINE, and any other failure as
                    // INVENTORY.
                    val connectionState = if (error is NetworkNotAvailableException) {
                        ErrorInfo.ConnectionState.OFFLINE
                    } else {
                        ErrorInfo.ConnectionState.INVENTORY
                    }
                    // The retry callback repeats the search with the same filters, including
                    // isPrivilege and fashionStyleId.
                    emitResult(ErrorInfo(error, connectionState, { searchStores(key, categoryId, brandId, sizeId, colorId, areaId, sortType, sortedBy, isPrivilege, fashionStyleId) }, ErrorInfo.ErrorAction.RETRY))
                }
                .doOnComplete(StoreListRetryHandler(this, 1))
                .onErrorComplete()
        // By now the error was reported in doOnError, and onErrorComplete ends the stream quietly.
        // doOnComplete sits above onErrorComplete, so StoreListRetryHandler runs only when the
        // fetch itself completes, not on a swallowed error.
        executeRequest(productRepository, ErrorInfo.ErrorAction.RETRY) { searchStores(key, categoryId, brandId, sizeId, colorId, areaId, sortType, sortedBy, isPrivilege, fashionStyleId) }
    }

    override fun getStoreFilter(): Observable<Boolean> {
        // hide() hands out a plain Observable, so callers cannot push states into the subject.
        return loadingRelay3.hide()
    }

    override fun observeSearchResults(): Observable<StoreAreaBusinessModel> {
        return storeDataManager.getAreaUpdates()
    }

    override fun getStoreItems(): Observable<ErrorInfo> {
        return errorRelay.hide()
    }

    override fun observeStoreItems() = searchDataManager.productsObservable()

    override fun getFeatureFlags(): Observable<Pair<Double?, Double?>> {
        // The behavior subject replays its latest pair to each new subscriber, and
        // ExcludeDefaultPredicate decides which pairs get through.
        return rangeRelay.filter(ExcludeDefaultPredicate)
    }

    override fun clearSearch() {
        // Reloads the store areas. On failure it hides loading and emits an ErrorInfo whose retry
        // block calls clearSearch again.
        val productRepository = storeDataManager.observeStoreAreas()
                .subscribeOn(subscribeScheduler)
                .doOnError { error ->
                    hideLoading()
                    val connectionState = if (error is NetworkNotAvailableException) {
                        ErrorInfo.ConnectionState.OFFLINE
                    } else {
                        ErrorInfo.ConnectionState.OFFLINE
                    }
                    emitResult(ErrorInfo(error, connectionState, { clearSearch() }, ErrorInfo.ErrorAction.RETRY))
                }
                .doOnComplete(StoreListRetryHandler(this, 0))
                .onErrorComplete()
        executeRequest(productRepository, ErrorInfo.ErrorAction.RETRY) { clearSearch() }
    }

    override fun setLoading(clear: Boolean) {
        // The reset pair goes out on every call before any real value. For example,
        // setLoading(false) emits (-1.0, -1.0) and then (null, null).
        rangeRelay.onNext(unsetRange)
        if (!clear) {
            rangeRelay.onNext(r)
            return
        }
        // A value that is not a pair fails the cast, and that error is handled like any other
        // location failure below.
        val location = locationDataManager.observeLocation().cast<Pair<Double?, Double?>>()
        // A location error before the five seconds are up also decides the race, and
        // onErrorResumeNext then sends the null pair at once. If the location arrives after 2 s,
        // rangeRelay gets the reset pair and then that location, and the timer is dropped.
        val timeout = Observable.timer(5, TimeUnit.SECONDS, Schedulers.computation()).map { r }
        // The first source to emit wins: the current location, or the empty pair after five seconds.
        Observable.ambArray(location, timeout)
                .doOnError { e -> Logger2.w("get current location failed", e) }
                .onErrorResumeNext(Observable.just(r))
                .subscribeOn(subscribeScheduler)
                .subscribeBy(
                        onError = { Logger2.e(it) },
                        onNext = { rangeRelay.onNext(it) }
                )
                .addTo(disposables)
    }

    /**
     * An exception whose cause is rootCause.
     */
    class StoreFetchException(rootCause: Throwable, failureType: ErrorInfo.ConnectionState) : Exception(rootCause)

    companion object {
        /**
         * The pair that every setLoading call sends first. It is exposed as a static field for
         * Java callers.
         */
        @JvmField
        val unsetRange = Pair<Double?, Double?>(-1.0, -1.0)
        /**
         * The both-null pair. It is sent when clear is false, when the timer wins, or when getting
         * the location fails.
         */
        private val r = Pair<Double?, Double?>(null, null)
    }
}
