/*
 * A dialog showing only a progress spinner, with back-press cancelling switched off.
 */
package app.models

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/**
 * The wallet screens' progress dialog: a spinner that the user can't dismiss, shown while a request runs and
 * dismissed when it ends.
 */
class PurposeScreen : BaseDialogFragment() {

    init {
        // Set in init so that onCreateView later calls setCancelable(false) on the dialog.
        cancelable = false
    }

    /**
     * No theme is passed, so the context's default dialog theme applies, not the payment theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setView(ProgressBar(requireContext())).create()
}
