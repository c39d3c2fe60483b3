package app.startup

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import app.settings.SingletonHolder
import app.viewmodel.ErrorAwareViewModel
import `as`.b_2

class StartupViewModel(
        val useCase: StartupUseCase,
        val firebaseAnalyticsManager: AnalyticsTracker2) : ErrorAwareViewModel(useCase) {

    /**
     * Streams that carry no data, only a signal to reload or to navigate.
     */
    val reloadRequests = b_2<SingletonHolder>()
    val navigateRequests = b_2<SingletonHolder>()
    /**
     * Starts false; nothing here sets it.
     */
    val loading = ObservableBoolean(false)
}
