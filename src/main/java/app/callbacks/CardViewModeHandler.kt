/*
 * Logs a mode and error-code pair, then passes the mode to the screen's card info update. The
 * error code is only logged, and the cast throws if first is null or not a PaymentScreenMode.
 */
package app.callbacks

import app.paycard.PaymentScreenMode
import kotlin.jvm.internal.Lambda
import logging.Logger2

class CardViewModeHandler(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(1), Function1<Pair<*, *>, Unit> {
  override fun invoke(p1: Pair<*, *>) {
    Logger2.setTag("UQPAY")
    Logger2.log("cardViewUpdateStream mode = ${p1.first}, error code = ${p1.second}")
    screen.updateCardInfo(p1.first as PaymentScreenMode)
  }
}
