/*
 * Error callback that re-enables SMS code verification and emits a send-failure event on the view
 * model.
 */
package app.onboarding

import app.events.AnalyticsEvent

class ResetSendFlagOnError(
    private val viewModel: SmsAuthViewModel
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        with(viewModel) {
            canVerify = true
            sendFailedEvent.onNext(AnalyticsEvent.INSTANCE)
        }
    }
}
