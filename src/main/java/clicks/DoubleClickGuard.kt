/*
 * isBlocked answers exactly as ui.DoubleClickGuard.isDoubleClick does, callable statically from
 * Java.
 */
package clicks

/** The app's one tap guard ([ui.DoubleClickGuard]) under the name the navigation uses. */
object DoubleClickGuard {
    @JvmStatic
    fun isBlocked(): Boolean = ui.DoubleClickGuard.isDoubleClick()
}
