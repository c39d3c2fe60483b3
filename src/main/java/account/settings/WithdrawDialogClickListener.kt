/*
 * Built once per button with a fixed mode, so what a tap does is settled when the listener is
 * made.
 */
package account.settings

import android.view.View
import app.action2.ActionRunnable

/**
 * Taps on the withdraw dialog's buttons: mode 1 (the first button) clears the account's local data
 * and tells the settings screen to close (ActionRunnable 16) before the dialog goes; any other mode
 * only closes the dialog.
 */
class WithdrawDialogClickListener(private val dialog: WithdrawDialogFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 1) {
            ActionRunnable(dialog.viewModel, 16).run()
        }
        // Outside the mode check, so the dialog also closes after mode 1's action has run.
        dialog.dismiss()
    }
}
