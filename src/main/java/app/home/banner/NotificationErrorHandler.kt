/*
 * On any error, switches the home activity's global navigation to the notification tab, passing
 * the view tagged for that tab. The error itself is never inspected.
 */
package app.home.banner

import android.view.View
import app.settings.NavigationTab
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity

internal class NotificationErrorHandler(private val fragment: HomeFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val ctx = fragment.activity
        // Nothing happens when the fragment has no activity or is hosted by another activity type.
        if (ctx is HomeActivity) {
            val navBar =
                ctx.binding.root.findViewWithTag<View>(NavigationTab.NOTIFICATION.tag)
            ctx.globalNavigationViewModel.onTabSelected(
                NavigationTab.NOTIFICATION,
                navBar
            )
        }
    }
}
