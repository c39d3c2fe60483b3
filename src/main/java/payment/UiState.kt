/*
 * Returns the step as a Runnable for the caller to run later; the ?. makes it do nothing when
 * getButton returns null.
 */
package payment

import androidx.appcompat.app.AlertDialog

/** UI steps that a data manager runs for a shown dialog. */
object UiState {
    /** Enables the dialog's confirm button; its buttons exist only once it is shown. */
    fun setEnabled(dialog: AlertDialog): Runnable = Runnable {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
    }
}
