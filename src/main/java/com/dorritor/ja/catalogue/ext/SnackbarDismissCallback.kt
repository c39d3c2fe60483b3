package com.dorritor.ja.catalogue.ext

import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar

/**
 * Unregisters the network observer on every dismissal. It runs onDismiss for all dismiss events
 * except a replacement by a newer snackbar.
 */
internal class SnackbarDismissCallback(
    private val observer: LifecycleObserverWithNetworkState,
    private val lifecycle: Lifecycle,
    private val onDismiss: () -> Unit,
) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        lifecycle.removeObserver(observer)
        observer.disposables.dispose()
        // A snackbar replaced by a newer one does not run the dismiss action.
        if (event != DISMISS_EVENT_CONSECUTIVE) {
            onDismiss()
        }
    }
}
