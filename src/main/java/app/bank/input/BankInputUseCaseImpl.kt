package app.bank.input

import app.catalogue.NetworkBoundPresenter
import app.remoteconfig.RemoteConfigBusinessModel
import app.devices.auth.AuthStateSource
import remoteconfig.RemoteConfigSource
import app.settings.NetworkMonitor
import subjects.StateSubject
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class BankInputUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    val branchCountLimit: Int,
    networkStateObserver: NetworkMonitor,
    private val devicesDataManager: AuthStateSource,
    private val remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>
) : BankInputUseCase,
    NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver) {

    private val messageSubject = StateSubject<String>()
    private val bankSubject = StateSubject<RemoteConfigBusinessModel>()
    private var errorsDisposable: Disposable? = null

    /**
     * Passes false to resolveDeviceHash and publishes the resolved hash as the message.
     */
    override fun loadMessage() {
        devicesDataManager.resolveDeviceHash(false)
            .doOnSuccess { messageSubject.onNext(it) }
            .ignoreElement()
            .executeWithDefaults()
    }

    /**
     * The errors subscription is added to disposables only while none is active; the first error terminates
     * bankSubject, so later banks are not delivered and later errors are not passed on.
     */
    override fun loadBanks() {
        remoteConfigDataManager.fetchAppStatus()
            .doOnSuccess { bankSubject.onNext(it) }
            .ignoreElement()
            .executeWithDefaults()
        if (errorsDisposable?.isDisposed != false) {
            errorsDisposable = remoteConfigDataManager.errors
                .subscribeBy(onNext = { if (!bankSubject.hasThrowable()) bankSubject.onError(it) })
                .also { it.addTo(disposables) }
        }
    }

    override fun observeBanks(): Observable<RemoteConfigBusinessModel> = bankSubject.hide()

    override fun observeMessage(): Observable<String> = messageSubject.hide()

    /**
     * share() lets several filtered observers use one upstream subscription; the filter is rebuilt
     * on each call.
     */
    /** The device hash comes as an RxJava 3 request; it runs as the presenter's other (RxJava 2) requests do. */
    private fun io.reactivex.rxjava3.core.Completable.executeWithDefaults() =
        hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV2Completable(this).executeWithDefaults()

    override fun observeFilteredBanks(): Observable<RemoteConfigBusinessModel> =
        bankSubject.share().filter(BranchCountCheck(this))
}
