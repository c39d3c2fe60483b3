/*
 * Shows an error state on the dialog's coordinator layout, with the no-connection message used
 * whenever the state is offline.
 */
package search.filter

import app.catalogue.ErrorInfo.ConnectionState
import app.catalogue.ErrorState
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.handleError as showOfflineSnackbar

internal class OfflineSnackbarHandler(val fragment: SearchFilterDialog) : (Any) -> Unit {

    /**
     * copy builds a new ErrorState, so the incoming one is not changed. Example: an OFFLINE state
     * gets text_no_internet_connection, and every other connection state keeps its own messageRes.
     */
    override fun invoke(state: Any) {
        (state as ErrorState)
            .copy(messageRes = if (state.connectionState == ConnectionState.OFFLINE) R.string.text_no_internet_connection else state.messageRes)
            .also { fragment.showOfflineSnackbar(it, fragment.binding.coordinatorLayout, fragment.searchFilterViewModel, fragment.localeRepository) }
    }
}
