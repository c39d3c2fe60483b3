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
    val title = ObservableField<String>("")
    val subtitle = ObservableField<String>("")
}
