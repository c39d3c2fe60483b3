/*
 * Builds a plain AlertDialog with the fixed message "Desktop" and an OK button. The button's null
 * listener just dismisses the dialog. As a DialogFragment, it is recreated after configuration
 * changes.
 */
package coachmark

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** The desktop coachmark: a note shown once over the home screen, closed with its button. */
class DesktopCoachmarkDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage("Desktop")
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
