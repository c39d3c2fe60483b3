package home

import app.catalogue.NetworkBoundPresenter
import app.catalogue.model.ProductListBusinessModel
import app.model.store.StoreListBusinessModel
import app.productsearch.viewmodel.ProductSearchApi
import app.remoteconfig.RemoteConfigBusinessModel
import app.settings.NetworkMonitor
import remoteconfig.RemoteConfigSource
import store.search.model.SearchRecommendedStoresBusinessModel
import store.search.model.SearchStoreBusinessModel
import storeselection.StoreSelection
import subjects.StateSubject
import subjects.ValueSubject
import io.reactivex.rxkotlin.addTo
import io.reactivex.Scheduler

/**
 * Builds the feed state from its own subject and reads search state from the search API.
 */
internal class HomeComponentImpl(
  subscribeOnScheduler: Scheduler,
  observeOnScheduler: Scheduler,
  networkStateObserver: NetworkMonitor,
  private val remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>,
  private val searchDataManager: ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel,
      SearchRecommendedStoresBusinessModel, StoreListBusinessModel>
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), HomeComponent {

  private val feedEvents: StateSubject<RemoteConfigBusinessModel> = ValueSubject.create()

  init {
    // The remote config source's current and later configs feed the subject, which keeps the
    // last one for the presenter that subscribes next; dispose releases the feed.
    remoteConfigDataManager.stream.subscribe { feedEvents.onNext(it) }.addTo(disposables)
  }
  /**
   * The subject's values, without the subject itself.
   */
  override fun getHomeFeed() = feedEvents.hide()
  override fun getSearchSettings(): StoreSelection {
    return searchDataManager.getSearchState()
  }

}
