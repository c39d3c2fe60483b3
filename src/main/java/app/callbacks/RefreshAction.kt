/*
 * Emits the shared SingletonHolder instance as a navigation event and then dismisses the screen's
 * navigation balloon, in that order.
 */
package app.callbacks

import kotlin.jvm.internal.Lambda
import app.settings.SingletonHolder

class RefreshAction(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    screen.globalNavigationViewModel.navigationEvents.emit(SingletonHolder.instance)
    screen.dismissNavigationBalloon()
  }
}
