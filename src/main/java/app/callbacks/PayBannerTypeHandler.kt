/*
 * Logs the new pay banner type string and sends it unchanged to Flutter through
 * PAY_BANNER_TYPE_IS_UPDATED on the screen's engine holder.
 */
package app.callbacks

import jsbridge.ChannelMethod
import kotlin.jvm.internal.Lambda
import logging.Logger2

class PayBannerTypeHandler(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(1), Function1<String, Unit> {
  override fun invoke(p1: String) {
    Logger2.setTag("UQPAY")
    Logger2.log("[Native --> Flutter] payBannerTypeIsUpdated = $p1")
    screen.singleContainerViewModel.sendToFlutter(
      screen.flutterEngineHolder,
      ChannelMethod.PAY_BANNER_TYPE_IS_UPDATED,
      p1
    )
  }
}
