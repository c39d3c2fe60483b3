package payment

import androidx.databinding.ObservableBoolean
import payment3.PaymentDataManager
import app.events.AnalyticsEvent
import app.payment2.ErrorViewModel
import io.reactivex.subjects.PublishSubject

/**
 * Keeps the loading and enabled flags in step with the data manager while processing toggles.
 */
class PaymentOptionViewModel(val manager: PaymentDataManager) : ErrorViewModel() {

    // stream of emitted data
    val processingEvents: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    val cardEvents: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    val removeEvents: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    val refreshEvents: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    val errorEvents: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    val biometricEvents: PublishSubject<AnalyticsEvent> = PublishSubject.create()

    // stream of observable state
    val loadingState: ObservableBoolean = ObservableBoolean(false)
    val enabledState: ObservableBoolean = ObservableBoolean(false)
    val visibleState: ObservableBoolean = ObservableBoolean(false)
    /** The payment switch's checked state, kept in step with the wallet's enabled flag. */
    val loadingState2: ObservableBoolean = ObservableBoolean(false)

    fun setProcessing(isProcessing: Boolean) {
        // Without this guard a repeated true would emit processingEvents twice and push duplicate
        // loading updates.
        if (loadingState.get() == isProcessing) return // prevent repeated calls.

        // emit a signal only when processing starts.
        if (isProcessing) processingEvents.onNext(AnalyticsEvent)

        // track state.
        loadingState.set(isProcessing)
        // Loading and enabled are always written as opposites, so input is disabled exactly while
        // processing runs.
        manager.setLoading(isProcessing)
        manager.setEnabled(!isProcessing)
    }
}
