/*
 * Logs a local-auth authorization flag and tells Flutter whether local auth is still required.
 */
package app.callbacks

import jsbridge.ChannelMethod
import kotlin.jvm.internal.Lambda
import logging.Logger2

class LocalAuthUpdateHandler(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    Logger2.setTag("UQPAY")
    Logger2.log("[Native --> Flutter] localAuthRequiredIsUpdated authorized = $p1")
    // The flag is inverted: when authorized is true, false is sent, meaning no local auth is
    // required.
    screen.singleContainerViewModel.sendToFlutter(screen.flutterEngineHolder, ChannelMethod.LOCAL_AUTH_REQUIRED_IS_UPDATED, !p1)
  }
}
