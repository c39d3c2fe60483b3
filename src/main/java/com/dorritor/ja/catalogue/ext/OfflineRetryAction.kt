package com.dorritor.ja.catalogue.ext

import com.google.android.material.snackbar.Snackbar
import app.catalogue.ErrorInfo
import app.catalogue.ErrorState

/**
 * Retries and dismisses the snackbar if the error was caused by being offline.
 */
class OfflineRetryAction(
    private val errorData: ErrorState,
    private val retryAction: () -> Unit,
    private val snackBar: Snackbar
) : () -> Unit {
    /**
     * Does nothing unless the failure was an offline connection. In that case it retries first,
     * then dismisses the snackbar.
     */
    override fun invoke() {
        if (errorData.failureType == ErrorInfo.ConnectionState.OFFLINE) {
            retryAction()
            snackBar.dismiss()
        }
    }
}
