/*
 * Shows an error snackbar on RankingListTabFragment's ViewPager when the first error state has a
 * failure, with ReloadTabsAction2 as retry; later entries are ignored.
 */
package ranking

import app.catalogue.ErrorState
import com.dorritor.ja.catalogue.ext.showErrorSnackbar as showErrorState

class TabsObserver(private val fragment: RankingListTabFragment) : (List<ErrorState?>) -> Unit {
    override fun invoke(errorStates: List<ErrorState?>) {
        val errorState = errorStates.firstOrNull()
        if (errorState?.failure != null) {
            fragment.showErrorState(
              errorState, fragment.binding.viewPager, fragment.networkStateObserver,
              ReloadTabsAction2(fragment)
            )
        }
    }
}
