/*
 * Posts deepLinkRouteDispatch to the main looper so that it runs 500 ms after invoke, with both
 * arguments null, whichever thread calls invoke.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

class DelayedRouteAction(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    // 500ミリ秒後に実行
    Handler(Looper.getMainLooper()).postDelayed({
      screen.deepLinkRouteDispatch(null, null)
    }, 500)
  }
}
