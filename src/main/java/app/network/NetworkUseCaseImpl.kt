/*
 * Adds no behaviour: the network use case is the network-bound presenter built from two schedulers
 * and a network monitor.
 */
package app.network

import app.catalogue.NetworkBoundPresenter
import app.settings.NetworkMonitor
import io.reactivex.Scheduler

class NetworkUseCaseImpl(
        subscribeOnScheduler: Scheduler,
        observeOnScheduler: Scheduler,
        networkStateObserver: NetworkMonitor
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
        NetworkUseCase {

}
