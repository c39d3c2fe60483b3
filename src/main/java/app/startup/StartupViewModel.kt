/*
 * Holds startup screen state: PublishSubjects carry reload and navigate signals, and loading is a
 * bindable flag that starts false.
 */
package app.startup

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import app.settings.SingletonHolder
import app.viewmodel.ErrorAwareViewModel
import io.reactivex.subjects.PublishSubject

class StartupViewModel(
        val useCase: StartupUseCase,
        val firebaseAnalyticsManager: AnalyticsTracker2) : ErrorAwareViewModel(useCase) {

    /**
     * A PublishSubject delivers only to current subscribers, so signals sent before anyone
     * subscribes are lost.
     */
    val reloadRequests = PublishSubject.create<SingletonHolder>()
    val navigateRequests = PublishSubject.create<SingletonHolder>()
    val loading = ObservableBoolean(false)
}
