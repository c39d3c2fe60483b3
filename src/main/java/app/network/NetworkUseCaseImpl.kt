package app.network

import app.catalogue.NetworkBoundPresenter
import app.settings.NetworkMonitor
import dr.q_2

/**
 * All behaviour comes from NetworkBoundPresenter and the supplied schedulers and network monitor.
 */
class NetworkUseCaseImpl(
        subscribeOnScheduler: q_2,
        observeOnScheduler: q_2,
        networkStateObserver: NetworkMonitor
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
        NetworkUseCase {

}
