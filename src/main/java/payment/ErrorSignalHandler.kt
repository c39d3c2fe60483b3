/*
 * Reacts to any throwable by pushing a signal on cancelEvents, ignoring the error itself.
 */
package payment

import app.events.AnalyticsEvent

internal class ErrorSignalHandler(private val viewModel: PaymentViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.cancelEvents.onNext(AnalyticsEvent)
    }
}
