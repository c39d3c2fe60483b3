/*
 * Pushes a confirm signal, which finishes the activity.
 */
package payment

import app.events.AnalyticsEvent

internal class ZeroArgSignalEmitter(private val viewModel: PaymentViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.confirmEvents.onNext(AnalyticsEvent)
    }
}
