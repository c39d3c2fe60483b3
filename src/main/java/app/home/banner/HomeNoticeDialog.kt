/*
 * Shows a bare alert whose only control is OK.
 */
package app.home.banner

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** The notice the home screen shows when its view model asks for it; OK closes it. */
class HomeNoticeDialog : DialogFragment() {

    /**
     * A null listener still closes the dialog, because AlertDialog buttons dismiss it by default.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        // Builds the dialog with no arguments.
        fun newInstance(): HomeNoticeDialog = HomeNoticeDialog()
    }
}
