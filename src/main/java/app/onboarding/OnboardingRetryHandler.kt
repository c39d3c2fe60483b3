package app.onboarding

import app.events.AnalyticsEvent

class OnboardingRetryHandler(val viewModel: SmsAuthViewModel) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        viewModel.canVerify = true
        viewModel.apply {
            // The counter is decremented first; while attempts remain, send success is emitted.
            // At zero the counter resets to 3, the code is cleared, and the limit event is emitted.
            val attempts = --maxAttempts
            if (attempts > 0) {
                sendSuccessEvent.emit(AnalyticsEvent.DEFAULT)
            } else {
                maxAttempts = 3
                smsCode.set("")
                limitExceededEvent.emit(AnalyticsEvent.DEFAULT)
            }
        }
    }
}
