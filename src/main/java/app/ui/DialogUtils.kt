/*
 * Wraps DialogFragment.show so that it is skipped for a fragment manager whose state is already
 * saved.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Dialog helpers of the wallet screens. */
object DialogUtils {

    /**
     * Shows [dialog] unless the manager has already saved its state (the screen is going away), where showing
     * would throw; the dialog is then dropped.
     */
    @JvmStatic
    fun showSafely(dialog: DialogFragment, manager: FragmentManager, tag: String?) {
        // show commits a transaction, which throws IllegalStateException after the state is saved;
        // a skipped dialog is not queued for later.
        if (!manager.isStateSaved) {
            dialog.show(manager, tag)
        }
    }
}
