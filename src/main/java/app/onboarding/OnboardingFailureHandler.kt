/*
 * Failure callback that re-enables verification, then emits the send-failed event; the exception
 * is ignored.
 */
package app.onboarding

import app.events.AnalyticsEvent

class OnboardingFailureHandler(val viewModel: SmsAuthViewModel) : (Exception) -> Unit {

    override fun invoke(t: Exception) {
        viewModel.canVerify = true
        viewModel.sendFailedEvent.emit(AnalyticsEvent.DEFAULT)
    }
}
