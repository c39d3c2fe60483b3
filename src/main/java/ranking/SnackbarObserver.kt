/*
 * Shows an error snackbar in the recently viewed fragment's snackbarContainer when the first error
 * state has a failure; an empty list or null first entry shows nothing, and retry runs
 * ReloadSnackbarAction.
 */
package ranking

import app.catalogue.ErrorState
import com.dorritor.ja.catalogue.ext.showErrorSnackbar as showErrorState

class SnackbarObserver(private val fragment: ProductRecentlyViewedFragment) : (List<ErrorState?>) -> Unit {
    override fun invoke(errorStates: List<ErrorState?>) {
        val errorState = errorStates.firstOrNull()
        if (errorState?.failure != null) {
            fragment.showErrorState(
              errorState, fragment.binding.snackbarContainer, fragment.networkStateObserver,
              ReloadSnackbarAction(fragment)
            )
        }
    }
}
