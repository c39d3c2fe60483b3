package app.storeselection

import app.catalogue.NetworkBoundPresenter
import app.catalogue.model.ProductListBusinessModel
import app.factory.LocationDataManager
import app.model.store.StoreListBusinessModel
import app.productsearch.viewmodel.ProductSearchApi
import app.settings.NetworkMonitor
import store.search.model.SearchRecommendedStoresBusinessModel
import store.search.model.SearchStoreBusinessModel

/**
 * Use case of the store map view model (an.StoreMapViewModel, built by SwitchingProvider5 id 14): store search
 * and the user's location, run on the given schedulers with loading and errors published as states.
 */
class StoreMapUseCase(
        subscribeOnScheduler: io.reactivex.Scheduler,
        observeOnScheduler: io.reactivex.Scheduler,
        networkStateObserver: NetworkMonitor,
        val searchDataManager: ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, StoreListBusinessModel>,
        val locationDataManager: LocationDataManager
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver)
