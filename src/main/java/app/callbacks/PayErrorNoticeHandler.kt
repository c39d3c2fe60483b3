/*
 * Logs a pay error notice and passes it to Flutter, turning the incoming pair into a map.
 */
package app.callbacks

import jsbridge.ChannelMethod
import kotlin.jvm.internal.Lambda
import logging.Logger2

class PayErrorNoticeHandler(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(1), Function1<Pair<*, *>, Unit> {
  override fun invoke(p1: Pair<*, *>) {
    Logger2.setTag("UQPAY")
    Logger2.log("[Native --> Flutter] payErrorNoticeIsUpdated message = ${p1.first}, showArrow = ${p1.second}")
    // first becomes "message" and second becomes "showArrow". The pair is untyped, so whatever
    // values it holds, nulls included, are sent as they are.
    screen.singleContainerViewModel.sendToFlutter(
      screen.flutterEngineHolder,
      ChannelMethod.PAY_ERROR_NOTICE_IS_UPDATED,
      mapOf("message" to p1.first, "showArrow" to p1.second)
    )

  }
}
