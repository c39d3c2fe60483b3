/*
 * Runs startup as one Completable. First the DeleteAccountAction executes with true, then the
 * session state is saved as withdrawn. If the first step fails, an ErrorInfo is reported through
 * emitResult and the failure still propagates to the subscriber.
 */
package app.startup

import app.action.AppSessionState
import app.catalogue.ErrorInfo
import app.catalogue.toFailureType
import app.catalogue.NetworkBoundPresenter
import app.devices.auth.AuthStateSource
import app.devices.auth.RegionStore
import app.settings.NetworkMonitor
import deleteaccount.DeleteAccountAction
import io.reactivex.Completable
import io.reactivex.Scheduler

class StartupUseCaseImpl(subscribeOnScheduler: Scheduler, observeOnScheduler: Scheduler, networkStateObserver: NetworkMonitor, private val localizationDataManager: DeleteAccountAction, private val accountDataManager: AppSessionState, private val regionDataManager: RegionStore, private val devicesDataManager: AuthStateSource) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), StartupUseCase {

    /**
     * doOnError only observes: the error still ends the chain, so saveWithdrawn is not subscribed
     * after a failure. A Throwable that is not an Exception gets ConnectionState.DEFAULT directly.
     */
    override fun initialize(): Completable = localizationDataManager.execute(true)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .doOnError { error ->
                emitResult(
                        ErrorInfo(
                                error,
                                (error as? Exception)?.let {
                                    it.toFailureType(ErrorInfo.ConnectionState.DEFAULT)
                                } ?: ErrorInfo.ConnectionState.DEFAULT
                        )
                )
            }
            .andThen(accountDataManager.saveWithdrawn(true))
            .andThen(Completable.complete())
}
