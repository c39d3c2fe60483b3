/*
 * Two static aliases that both return ui.DoubleClickGuard.isDoubleClick() unchanged and keep no
 * state of their own.
 */
package app.util

/** The app's one tap guard ([ui.DoubleClickGuard]) under the names the view models use. */
object DoubleClickGuard {
    @JvmStatic
    fun isBlocked(): Boolean = ui.DoubleClickGuard.isDoubleClick()

    @JvmStatic
    fun shouldSkip(): Boolean = ui.DoubleClickGuard.isDoubleClick()
}
