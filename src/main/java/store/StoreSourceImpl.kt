/*
 * Builds a NetworkBoundPresenter from two schedulers and a network monitor. It also exposes the
 * store repository, which StoreSource.loadStore reaches by casting its source to this class.
 */
package store

import app.catalogue.NetworkBoundPresenter
import app.model.store.StoreAreaBusinessModel
import xm.StoreDetailBusinessModel
import app.settings.NetworkMonitor
import app.store.StoreRepository
import app.response.SchedulerProvider
import io.reactivex.Scheduler

class StoreSourceImpl(
    schedulerProvider: Scheduler,
    scheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    val storeDataManager: StoreRepository<StoreAreaBusinessModel, StoreDetailBusinessModel>
) : NetworkBoundPresenter(schedulerProvider, scheduler, networkStateObserver), StoreSource
