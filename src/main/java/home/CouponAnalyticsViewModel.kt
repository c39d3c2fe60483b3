package home

import analytics.AnalyticsTracker2
import app.settings.SingletonHolder
import androidx.databinding.ObservableBoolean
import app.viewmodel.ErrorAwareViewModel
import subjects.StateSubject

class CouponAnalyticsViewModel(val useCase: HomeViewActions, val firebaseAnalyticsManager: AnalyticsTracker2) : ErrorAwareViewModel(useCase) {

    /**
     * Both subjects carry SingletonHolder, so they signal occurrence only, with no payload.
     */
    val couponEvents = StateSubject<SingletonHolder>()

    val pendingEvents = StateSubject<SingletonHolder>()

    /** Whether the welcome coupon dialog is to show again; its "do not show again" box clears it. */
    @JvmField val dialogEnabled = ObservableBoolean(true)

    fun logCouponEvent(action: String, labelData: String) {
        // Every event is logged under the fixed "coupon" category.
        firebaseAnalyticsManager.logUaEvent("coupon", action, labelData)
    }
}
