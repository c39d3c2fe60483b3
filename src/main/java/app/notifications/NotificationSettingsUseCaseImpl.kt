/*
 * Feeds remote-config values and the device region into two state subjects and exposes them as
 * observables for the notification settings screen. Within this class, configs reach
 * segmentsSubject only through refreshSettings and regions reach regionSubject only through
 * loadRegion. Each load pushes its results into its subject as a side effect and discards the
 * stream's items, so callers read values through the observe methods alone. Remote-config errors
 * are handed to the segments subject as an error.
 */
package app.notifications

import app.catalogue.NetworkBoundPresenter
import app.devices.auth.AuthStateSource
import app.remoteconfig.RemoteConfigBusinessModel
import app.search.CallbackConsumer
import app.settings.NetworkMonitor
import io.reactivex.rxkotlin.addTo
import network.HashUtils
import home.FunctionWrapper
import io.reactivex.internal.operators.observable.ObservableMap
import observables.SubjectObservable
import remoteconfig.RemoteConfigSource
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import subjects.StateSubject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable

/**
 * minSortIndex is read by ActiveSegmentFilter, which observeSegmentsFlowable builds with this
 * instance.
 */
class NotificationSettingsUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    val minSortIndex: Int,
    networkStateObserver: NetworkMonitor,
    private val devicesDataManager: AuthStateSource,
    private val remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>
) :
    NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    NotificationSettingsUseCase {

    private val regionSubject = StateSubject<String>()
    private val segmentsSubject = StateSubject<RemoteConfigBusinessModel>()

    override fun refreshSettings() {
        val segmentsApiCall = remoteConfigDataManager.stream.doOnNext(
            CallbackConsumer({ config: RemoteConfigBusinessModel -> segmentsSubject.emit(config) }, 19)
        )
        // The doOnNext side effect is the point of this call: items are dropped, and only
        // completion or failure passes on through executeWithDefaults.
        ObservableIgnoreElementsCompletable(segmentsApiCall).executeWithDefaults()

        // Config errors come on a separate stream; each one is passed to segmentsSubject.onError,
        // and the subscription is kept in disposables.
        remoteConfigDataManager.errors.subscribeBy(onNext = {
            segmentsSubject.onError(it)
        })
            .addTo(disposables)
    }

    /**
     * Reads the same subject that refreshSettings fills and that observeSegmentsFlowable maps.
     */
    override fun observeSegments(): Observable<RemoteConfigBusinessModel> =
        HashUtils.asObservable(segmentsSubject, segmentsSubject)

    /**
     * Each config mapped to the answer of [ActiveSegmentFilter].
     */
    override fun observeSegmentsFlowable(): ObservableMap<RemoteConfigBusinessModel, Boolean> = ObservableMap(
        ObservableHide(SubjectObservable(segmentsSubject)),
        FunctionWrapper(ActiveSegmentFilter(this), 10)
    )

    override fun loadRegion() {
        // RxJavaBridge turns the RxJava 3 single from resolveDeviceHash(false) into a v2 Single,
        // so its resolved string can be emitted as the region.
        val regionApiCall = RxJavaBridge.toV2Single(devicesDataManager.resolveDeviceHash(false)).doOnSuccess(
            CallbackConsumer({ region: String -> regionSubject.emit(region) }, 20)
        ).toObservable()
        ObservableIgnoreElementsCompletable(regionApiCall).executeWithDefaults()
    }

    override fun observeRegion(): Observable<String> = HashUtils.asObservable(regionSubject, regionSubject)
}
