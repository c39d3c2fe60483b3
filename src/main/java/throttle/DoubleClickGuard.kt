/*
 * Delegates to ui.DoubleClickGuard, so taps here share its single timestamp.
 */
package throttle

/** The app's one tap guard ([ui.DoubleClickGuard]) under the name the payment views use. */
object DoubleClickGuard {
    @JvmStatic
    fun isDoubleClick(): Boolean = ui.DoubleClickGuard.isDoubleClick()
}
