package app.provider

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import subjects.StateSubject
import app.settings.SingletonHolder

class AnalyticsViewModel(firebaseAnalyticsManager: AnalyticsTracker2) : ViewModel() {
    /**
     * Keeps the tracker passed to the constructor for use by observers of this model.
     */
    val analyticsManager = firebaseAnalyticsManager
    /**
     * The dialog, finish and error streams are separate, so each one can be observed on its own.
     */
    val showDialogEvent = StateSubject<SingletonHolder>()
    val finishEvent = StateSubject<SingletonHolder>()
    val errorEvent = StateSubject<SingletonHolder>()
    /** The pickup store sheet's names: its binding posts a close to [errorEvent] and a checkout to [finishEvent]. */
    val closeClickEvent get() = errorEvent
    val checkoutClickEvent get() = finishEvent
    val title = ObservableField<String>("")
    val subtitle = ObservableField<String>("")
}
