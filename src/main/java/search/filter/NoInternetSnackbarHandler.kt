/*
 * Shows an ErrorState through the fragment's error display, anchored to its coordinator layout,
 * and swaps in the no-connection message whenever the state says the device is offline.
 */
package search.filter

import app.catalogue.ErrorState
import app.catalogue.ConnectionState
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.handleError as showErrorState

class NoInternetSnackbarHandler(private val fragment: SingleFilterFragment): (ErrorState) -> Unit {
    override fun invoke(error: ErrorState) {
        // copy keeps every other field unchanged. For example, OFFLINE with message X shows the
        // no-connection text, while any other state still shows X.
        val errorState = error.copy(
            messageRes = if (error.connectionState == ConnectionState.OFFLINE)
                R.string.text_no_internet_connection
            else error.messageRes
        )
        fragment.showErrorState(errorState, fragment.binding.coordinatorLayout, fragment.searchFilterViewModel, fragment.networkStateObserver)
    }
}
