/*
 * Adds nothing to NetworkBoundPresenter except the MenuViewModel type and one forwarding call.
 */
package app.home2

import app.catalogue.NetworkBoundPresenter
import app.settings.NetworkMonitor

/**
 * The member menu's use case: runs its requests on the given schedulers and shows and hides
 * loading as NetworkBoundPresenter does.
 */
class MenuViewModelImpl(
    subscribeOnScheduler: io.reactivex.Scheduler,
    observeOnScheduler: io.reactivex.Scheduler,
    networkStateObserver: NetworkMonitor
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), MenuViewModel {

    /**
     * Forwards to the inherited hideLoading under a name of its own.
     */
    fun hideLoading2() = hideLoading()
}
