/*
 * Forwards each call, so the answer is always ui.DoubleClickGuard's.
 */
package app.click

/** The app's one tap guard ([ui.DoubleClickGuard]) under the name the payment dialogs use. */
object DoubleClickGuard {
    @JvmStatic
    fun isDoubleClick(): Boolean = ui.DoubleClickGuard.isDoubleClick()
}
