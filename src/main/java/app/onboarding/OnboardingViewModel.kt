/*
 * Holds shared onboarding state: event subjects that the fragments subscribe to, and observable
 * flags bound into the layouts. Every flag starts out false.
 */
package app.onboarding

import androidx.databinding.ObservableBoolean
import app.events.AnalyticsEvent
import app.events.Signal
import app.payment2.ErrorViewModel
import subjects.StateSubject

class OnboardingViewModel : ErrorViewModel() {

    val startPaymentEvent = StateSubject<AnalyticsEvent>()
    val errorEvent = StateSubject<AnalyticsEvent>()
    val retryEvent = StateSubject<AnalyticsEvent>()
    val pageChangeEvent = StateSubject<Int>()


    val introVisible = ObservableBoolean(false)
    /**
     * The fragment reads this on the last page to decide whether to post its immediate action.
     */
    val nextEnabled = ObservableBoolean(false)

    /** The last page's check box, and its bottom button's tap. */
    @JvmField val checked = ObservableBoolean(false)
    @JvmField val lastPageEvent = StateSubject<Signal>()

}
