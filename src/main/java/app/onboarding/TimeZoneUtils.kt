/*
 * A function object run with an event: it reopens verification on the view model and then passes
 * the event on.
 */
package app.onboarding

import app.events.AnalyticsEvent

/**
 * Handles the end of the SMS check's session: the code sent before can no longer be used, so the
 * check may be run again and the screen tells the user that the code has expired.
 */
class TimeZoneUtils(private val viewModel: SmsAuthViewModel) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        // canVerify is set before the emission, so subscribers that react to the timeout already
        // see the check reopened.
        viewModel.canVerify = true
        viewModel.timeoutEvent.onNext(event)
    }
}
