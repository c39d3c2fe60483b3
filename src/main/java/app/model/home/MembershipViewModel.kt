/*
 * Holds the parsed onboarding settings response, PublishSubjects for reload requests and load
 * completion, and a loading flag. It also sends analytics events under the "membership" category.
 */
package app.model.home

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import app.model.size.NewOnboardingUseCase
import app.model.size.OnboardingSelectedData
import app.settings.SingletonHolder
import app.viewmodel.ErrorAwareViewModel
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject

class MembershipViewModel @Inject constructor(
    val useCase: NewOnboardingUseCase,
    private val analyticsManager: AnalyticsTracker2
) : ErrorAwareViewModel(useCase) {

    var settingsResponse: OnboardingSelectedData? = null
    val reloadEvent: PublishSubject<SingletonHolder> = PublishSubject.create()
    val loadedEvent: PublishSubject<SingletonHolder> = PublishSubject.create()
    val isLoading = ObservableBoolean(false)

    /** The names the shopping-preference screen reads: the use case, the apply button's taps (reloadEvent) and the completion overlay (isLoading). */
    val useCase2: NewOnboardingUseCase get() = useCase
    /**
     * These aliases return the same objects, so emitting on applyClick is emitting on reloadEvent,
     * and isCompleted is isLoading.
     */
    val applyClick: PublishSubject<SingletonHolder> get() = reloadEvent
    val isCompleted: ObservableBoolean get() = isLoading

    fun trackMembershipEvent(
        eventAction: String,
        eventLabel: String
    ) {
        // The category is always "membership"; only the action and label vary.
        analyticsManager.logUaEvent(
            "membership",
            eventAction,
            eventLabel
        )
    }
}
