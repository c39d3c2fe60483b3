/*
 * Pushes one signal on cardEvents each time it is invoked.
 */
package payment

import app.events.AnalyticsEvent

internal class SignalEmitter(private val viewModel: PaymentViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.cardEvents.onNext(AnalyticsEvent)
    }
}
