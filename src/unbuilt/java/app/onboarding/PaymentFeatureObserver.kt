/*
 * Runs authentication on the IO scheduler for each event. Errors first pass through
 * onErrorResumeNext with a function built around SmsRetryOnErrorHandler. ResetSendFlagOnError then
 * handles any remaining error, and OnboardingLoadAction runs on completion.
 */
package app.onboarding

import app.events.AnalyticsEvent
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PaymentFeatureObserver(val viewModel: SmsAuthViewModel) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        //authenticate, resuming with the retry handler on error
        val authentication = viewModel.authManager.authenticate(true)
        val retryHandler = SmsRetryOnErrorHandler(viewModel)
        val resumeFunction = IndexedFunction(retryHandler, 0)
        authentication.onErrorResumeNext(resumeFunction)
                .subscribeOn(Schedulers.io())
                .subscribeBy(ResetSendFlagOnError(viewModel), OnboardingLoadAction(viewModel))
                .addTo(viewModel.disposables)
    }
}
