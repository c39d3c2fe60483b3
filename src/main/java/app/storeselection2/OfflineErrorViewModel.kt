package app.storeselection2

import androidx.lifecycle.ViewModel
import app.settings.SingletonHolder
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import subjects.StateSubject

/**
 * Holds only an event stream whose items carry no data beyond SingletonHolder.
 */
class OfflineErrorViewModel : ViewModel() {
    val events = StateSubject<SingletonHolder>()

    /** The retry taps, as the store selection screen reads them (RxJava 3). */
    val retryNetworkAction: io.reactivex.rxjava3.core.Observable<SingletonHolder>
        get() = RxJavaBridge.toV3Observable(events)
}

/** The offline error bottom sheet's view model, under the name the store selection screen uses. */
typealias OfflineErrorBottomSheetDialogViewModel = OfflineErrorViewModel
