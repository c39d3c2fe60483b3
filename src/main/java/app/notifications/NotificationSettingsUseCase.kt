package app.notifications

import app.catalogue.ViewStateSource
import app.remoteconfig.RemoteConfigBusinessModel
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.Observable

/**
 * Interface of delivery settings use case.
 */
interface NotificationSettingsUseCase : ViewStateSource {

    /**
     * Every config emitted by refreshSettings, including ones the filtered stream drops.
     */
    fun observeSegments(): Observable<RemoteConfigBusinessModel>

    /**
     * Same source, each config mapped to whether it still passes the active-segment filter
     * (maintenance still on for this app version).
     */
    fun observeSegmentsFlowable(): ObservableMap<RemoteConfigBusinessModel, Boolean>

    fun refreshSettings()

    /**
     * Results arrive through observeRegion, not as a return value.
     */
    fun loadRegion()

    fun observeRegion(): Observable<String>
}
