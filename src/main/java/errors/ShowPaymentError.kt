/*
 * Builds a snackbar from the general error text and the account selection's value.
 */
package errors

import androidx.fragment.app.Fragment
import app.payment.cvv.AccountSelection
import com.dorritor.ja.catalogue.R
import com.google.android.material.snackbar.Snackbar

/** A refused payment method, shown under the screen's view with its code and a retry. */
fun showPaymentError(fragment: Fragment, error: AccountSelection, retry: () -> Unit) {
    // Before the view is created or after it is destroyed, nothing is shown.
    val view = fragment.view ?: return
    // The general text, a line break, then the value.
    val message = fragment.getString(R.string.text_app_error_general) + "\n" + error.value
    Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.text_try_again) { retry() }
        .show()
}
