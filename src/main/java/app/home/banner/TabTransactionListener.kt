/*
 * Waits for a report of tabIndex, then clears itself from the activity's tracker and runs the
 * callback. DeepLinkHandler.navigateToTab registers it before selecting a tab.
 */
package app.home.banner

import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity

class TabTransactionListener(val tabIndex: Int, val activity: HomeActivity, val callback: () -> Unit) : tj.a_2.c_2 {

    override fun t(transactionType: tj.a_2.d_2) { }

    override fun O(i: Int) {
        if (i == tabIndex) {
            // Cleared before the callback runs, so later reports of the same index do not run it
            // again.
            activity.tracker.d = null
            callback()
        }
    }
}
