/*
 * Logs the pay loading flag and sends the same Boolean to Flutter through PAY_LOADING_IS_UPDATED,
 * unchanged and unwrapped.
 */
package app.callbacks

import jsbridge.ChannelMethod
import kotlin.jvm.internal.Lambda
import logging.Logger2

class PayLoadingUpdateHandler(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    Logger2.setTag("UQPAY")
    Logger2.log("[Native --> Flutter] payLoadingIsUpdated loading = $p1")
    screen.singleContainerViewModel.sendToFlutter(screen.flutterEngineHolder, ChannelMethod.PAY_LOADING_IS_UPDATED, p1)
  }
}
