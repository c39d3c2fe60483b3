/*
 * Supplies the banner model from its data source and passes the schedulers and network monitor on
 * to its presenter base.
 */
package app.quarovex

import app.catalogue.NetworkBoundPresenter
import app.settings.NetworkMonitor
import home.FunctionWrapper
import quarovex.QuaroVexBannerBusinessModel
import quarovex.banner.BannerSource
import io.reactivex.Scheduler
import io.reactivex.internal.operators.single.SingleResumeNext

class QuaroVexUseCaseImpl(subscribeOnScheduler: Scheduler,
                             observeOnScheduler: Scheduler,
                             private val quaroVexDataManager: BannerSource<QuaroVexBannerBusinessModel>,
                             networkStateObserver: NetworkMonitor): NetworkBoundPresenter(subscribeOnScheduler,
        observeOnScheduler,
        networkStateObserver), QuaroVexUseCase {

    override fun observeQuaroVex(): SingleResumeNext<QuaroVexBannerBusinessModel> {
        // When the source Single fails, SingleResumeNext continues with the Single from the
        // wrapped StationErrorFallback, which emits an empty banner model in place of the error.
        return SingleResumeNext(quaroVexDataManager.observe(), FunctionWrapper(StationErrorFallback, 2))
    }
}
