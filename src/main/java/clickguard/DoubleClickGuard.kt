/*
 * Delegates to ui.DoubleClickGuard.isDoubleClick; @JvmStatic lets Java call it statically.
 */
package clickguard

/** The app's one tap guard ([ui.DoubleClickGuard]) under the name the consent screens use. */
object DoubleClickGuard {
    @JvmStatic
    fun isClickBlocked(): Boolean = ui.DoubleClickGuard.isDoubleClick()
}
