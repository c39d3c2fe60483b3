package app.callbacks

import jsbridge.ChannelMethod
import kotlin.jvm.internal.Lambda

/**
 * Asks Flutter to open a path, popping back to popUntilRoute first.
 */
class OpenFlutterRouteAction(
  private val screen: FlutterSingleContainerFragment,
  private val path: String,
  private val popUntilRoute: String
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    // The delayed route action is passed as the follow-up, so deep link dispatch runs after this
    // message.
    screen.singleContainerViewModel.sendToFlutter(
      screen.flutterEngineHolder,
      ChannelMethod.OPEN_FLUTTER_ROUTE,
      mapOf("path" to path, "popUntilRoute" to popUntilRoute),
      function = DelayedRouteAction(screen)
    )
  }

  /** Runs the action now (the navigator calls it so once this screen is resumed). */
  fun execute() = invoke()
}
