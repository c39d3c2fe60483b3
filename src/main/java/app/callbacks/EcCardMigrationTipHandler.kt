/*
 * Logs the updated card migration tip flag and forwards it unchanged to Flutter through
 * EC_CARD_MIGRATION_TIP_IS_UPDATED.
 */
package app.callbacks

import jsbridge.ChannelMethod
import kotlin.jvm.internal.Lambda
import logging.Logger2

class EcCardMigrationTipHandler(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    Logger2.setTag("UQPAY")
    Logger2.log("[Native --> Flutter] ecCardMigrationTipIsUpdated = $p1")
    // The Boolean itself is the payload and is not wrapped in a map.
    screen.singleContainerViewModel.sendToFlutter(
      screen.flutterEngineHolder,
      ChannelMethod.EC_CARD_MIGRATION_TIP_IS_UPDATED,
      p1
    )
  }
}
