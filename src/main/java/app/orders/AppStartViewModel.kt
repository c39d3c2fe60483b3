/*
 * Holds the observable state for a view model that has no methods of its own: a loading flag,
 * several stream and state subjects, and read-only wrappers around four of the state subjects. The
 * constructor keeps its schedulers, use case, analytics tracker, feature flag state and deeplink
 * schema as public properties, and passes the use case to ErrorAwareViewModel.
 */
package app.orders

import subjects.StateSubject
import subjects.StreamSubject
import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import app.orderstatus.OrderStatusItemBusinessModel
import app.order.display.NormalOrderCell.PickupDetailButtonParameters
import app.settings.SingletonHolder
import app.settings.UiState
import app.viewmodel.ErrorAwareViewModel
import observables.ReadOnlyObservable
import io.reactivex.Scheduler

class AppStartViewModel(
    val featureFlagsConfiguration: UiState,
    val useCase: OrderListContract,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val subscribeOnScheduler: Scheduler,
    val observeOnScheduler: Scheduler,
    val deeplinkSchema: String
) : ErrorAwareViewModel(useCase) {
    /**
     * Starts false; as an ObservableBoolean, data binding is notified when it changes.
     */
    val loadingState: ObservableBoolean = ObservableBoolean(false)

    val storeListState: StreamSubject<List<OrderStatusItemBusinessModel>> = StreamSubject.z()

    @JvmField val storeIdState: StateSubject<String> = StateSubject()
    val storeIdLiveData: ReadOnlyObservable<String> = ReadOnlyObservable(storeIdState)

    @JvmField val storeInfoState: StateSubject<PickupDetailButtonParameters> = StateSubject()
    val storeInfoLiveData: ReadOnlyObservable<PickupDetailButtonParameters> = ReadOnlyObservable(storeInfoState)

    @JvmField val campaignState: StateSubject<String> = StateSubject()
    val campaignLiveData: ReadOnlyObservable<String> = ReadOnlyObservable(campaignState)

    val genderSearchState: StateSubject<String> = StateSubject()
    val genderSearchLiveData: ReadOnlyObservable<String> = ReadOnlyObservable(genderSearchState)

    val floormapState: StreamSubject<Int> = StreamSubject.z()

    val typeaheadState: StreamSubject<Int> = StreamSubject.z()

    val typeaheadLimitState: StreamSubject<Int> = StreamSubject.z()

    /**
     * Null means no deeplink is waiting; no code in this class sets or reads it.
     */
    var pendingDeeplink: String? = null

    val consentState = StateSubject<Boolean>()

    val consentAppState = StateSubject<SingletonHolder>()

    val relatedKeywordState = StateSubject<SingletonHolder>()
}
