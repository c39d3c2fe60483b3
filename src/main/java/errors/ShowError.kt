/*
 * Builds a Snackbar from an ErrorUiModel and chooses its button.
 */
package errors

import android.view.View
import androidx.fragment.app.Fragment
import com.dorritor.ja.catalogue.R
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a wallet screen's error under [view]: its message, and a button that runs the retry when the error is
 * retryable and names one; any other error gets an OK button that only closes the message. An error with no
 * message shows nothing.
 */
fun Fragment.showError(error: ErrorUiModel, view: View) {
    val message = error.body ?: return
    // Indefinite, so the bar stays until its button or another bar dismisses it.
    val snackbar = Snackbar.make(view, getString(message), Snackbar.LENGTH_INDEFINITE)
    val retry = error.listener
    val buttonText = error.buttonText
    // All three are needed; a retryable error that lacks button text or a listener gets the OK
    // button instead.
    if (error.isRetryable && retry != null && buttonText != null) {
        snackbar.setAction(buttonText) { retry() }
    } else {
        snackbar.setAction(R.string.text_ok) { snackbar.dismiss() }
    }
    snackbar.show()
}
