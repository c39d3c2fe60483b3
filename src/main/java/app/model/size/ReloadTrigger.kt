/*
 * On each SingletonHolder event, ignores its content and calls updateUserId on the view model's
 * firebaseAnalyticsManager.
 */
package app.model.size

import app.settings.SingletonHolder

class ReloadTrigger(val viewModel: NewOnboardingViewModel) : Function1<SingletonHolder, Unit> {
    override fun invoke(p1: SingletonHolder) {
        viewModel.firebaseAnalyticsManager.updateUserId()
    }
}
