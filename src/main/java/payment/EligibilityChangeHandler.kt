/*
 * Emits a refresh event on the owner's refreshEvent subject when the state is either eligible
 * value. All other states are ignored.
 */
package payment

import app.events.AnalyticsEvent
import app.payment.EligibilityState

class EligibilityChangeHandler(val owner: CardListViewModel) : (EligibilityState) -> Unit {
  override fun invoke(o: EligibilityState) {
    if (o == EligibilityState.ELIGIBLE || o == EligibilityState.ELIGIBLE_WITHOUT_UQPAY_MEMBER) {
      owner.refreshEvent.onNext(AnalyticsEvent.RefreshPaymentOptionEvent)
    }
  }
}
