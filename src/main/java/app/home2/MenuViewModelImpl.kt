package app.home2

import app.catalogue.NetworkBoundPresenter
import app.settings.NetworkMonitor

/**
 * The member menu's use case: runs its requests on the given schedulers and shows and hides
 * loading as NetworkBoundPresenter does.
 */
class MenuViewModelImpl(
    subscribeOnScheduler: dr.q_2,
    observeOnScheduler: dr.q_2,
    networkStateObserver: NetworkMonitor
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), MenuViewModel {

    fun hideLoading2() = hideLoading()
}
