/*
 * On any payment event, switches the screen's card info to MODE_PAYMENT_ERROR. The event's content
 * is not read.
 */
package app.callbacks

import app.paycard.PaymentScreenMode
import kotlin.jvm.internal.Lambda
import common.Event as PaymentEvent

class PaymentErrorModeSetter(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(1), Function1<PaymentEvent, Unit> {
  override fun invoke(p1: PaymentEvent) {
    screen.updateCardInfo(PaymentScreenMode.MODE_PAYMENT_ERROR)
  }
}
