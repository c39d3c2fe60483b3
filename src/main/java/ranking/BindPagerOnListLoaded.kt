/*
 * Shows an error snackbar on the tab fragment's view pager, with a tab-reload action, when the
 * first error state carries a message resource; an empty list shows nothing.
 */
package ranking

import app.catalogue.ErrorState
import com.dorritor.ja.catalogue.ext.showErrorSnackbar as snackbarError

class BindPagerOnListLoaded(private val owner: ProductListTabFragment) :
    Function1<List<ErrorState>, Unit> {
    override fun invoke(list: List<ErrorState>) {
        val error = list.firstOrNull()
        if (error?.errorMessageRes != null) {
            owner.apply {
                snackbarError(
                    error, binding.viewPager, networkStateObserver,
                    ReloadTabsAction(owner)
                )
            }
        }
    }
}
