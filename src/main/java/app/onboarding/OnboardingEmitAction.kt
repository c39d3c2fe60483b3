/*
 * Callback that emits the default event on the view model's OTP-sent subject.
 */
package app.onboarding

import app.events.AnalyticsEvent

class OnboardingEmitAction(val viewModel: SmsAuthViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.otpSentEvent.emit(AnalyticsEvent.DEFAULT)
    }
}
