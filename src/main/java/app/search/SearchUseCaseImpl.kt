/*
 * Implements the search use case on the network-bound presenter by delegating to the injected
 * settings, remote-config, search and URI-fetch sources. Affiliate fetch and remote config results
 * go into two PublishSubjects, read through getDeepLinkFlow and getRemoteConfigState. These
 * subjects replay nothing, so a stream must be subscribed before handleAffiliateUri or
 * loadRemoteConfig emits.
 */
package app.search

import android.net.Uri
import app.action.ObservableUserSettings
import app.catalogue.NetworkBoundPresenter
import app.catalogue.model.ProductListBusinessModel
import app.model.store.StoreListBusinessModel
import app.productsearch.viewmodel.ProductSearchApi
import app.remoteconfig.RemoteConfigBusinessModel
import app.settings.NetworkMonitor
import kotlin.math.max
import io.reactivex.Completable
import remoteconfig.RemoteConfigSource
import store.search.model.SearchRecommendedStoresBusinessModel
import store.search.model.SearchStoreBusinessModel
import storeselection.StoreSelection
import io.reactivex.rxkotlin.addTo
import uri.UriFetchService
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.subjects.PublishSubject

class SearchUseCaseImpl(
        subscribeOnScheduler: Scheduler,
        observeOnScheduler: Scheduler,
        networkStateObserver: NetworkMonitor,
        private val commonPreferencesDataManager: ObservableUserSettings,
        private val remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>,
        private val searchDataManager: ProductSearchApi<ProductListBusinessModel,
                SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, StoreListBusinessModel>,
        private val affiliateDataManager: UriFetchService
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
        SearchUseCase {

    /**
     * Carries each loaded config, or the first config error, which terminates it for every later
     * subscriber.
     */
    private val remoteConfigSubject: PublishSubject<RemoteConfigBusinessModel> = PublishSubject.create()
    private val deepLinkSubject: PublishSubject<Uri?> = PublishSubject.create()

    override fun getSearchState(): StoreSelection {
        return searchDataManager.getSearchState()
    }

    override fun submitSearchQuery(queryString: String?) {
        // Runs fire-and-forget: onErrorComplete drops any error, and the subscription is tracked
        // in disposables.
        Completable.fromSingle(
                commonPreferencesDataManager.observeLaunchCount()
                        .j()
                        .observeOn(observeScheduler)
                        .subscribeOn(subscribeScheduler)
                        .flatMap {
                            // A null query skips the offer code step, but the retry count is
                            // loaded either way: a launch count of 3 gives 2, and 0 gives 0.
                            if (queryString != null) {
                                commonPreferencesDataManager.loadOfferCode(queryString)
                            }
                            // Stores the count reduced by one, never below zero
                            commonPreferencesDataManager.loadRetryCount(max(0, it - 1))
                        }
        ).onErrorComplete().subscribe().addTo(disposables)
    }

    override fun handleAffiliateUri(deepLink: Uri?) {
        executeWithDefaults(Completable.fromSingle(affiliateDataManager.fetch(deepLink)
                .doOnSuccess{
                    // Parses the fetched result string into a Uri for getDeepLinkFlow subscribers.
                    deepLinkSubject.onNext(it.result?.let{ result -> Uri.parse(result) }!!)
                }
                .doOnError{ deepLinkSubject.onError(it) }
        ))

    }

    /**
     * Wraps the subject so callers can only observe it and cannot push into it.
     */
    override fun getDeepLinkFlow(): ObservableHide<Uri?> {
        return ObservableHide(deepLinkSubject)
    }

    override fun loadRemoteConfig() {
        // Only the first config from the stream is taken, and an empty stream ends in an error
        // instead.
        executeWithDefaults(
                Completable.fromSingle(remoteConfigDataManager.stream.firstOrError()
                        .doOnSuccess { remoteConfigSubject.onNext(it) })
        )
        // Each call adds a further subscription that forwards source errors into
        // remoteConfigSubject and ends it.
        remoteConfigDataManager.errors
                .subscribeBy { remoteConfigSubject.onError(it) }
                .addTo(disposables)
    }

    override fun isOnboarded(): Boolean = commonPreferencesDataManager.isOnboarded()

    override fun getRemoteConfigState(): ObservableHide<RemoteConfigBusinessModel> {
        return ObservableHide(remoteConfigSubject)
    }
}
