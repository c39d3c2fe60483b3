package app.account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.webview.OpenAppSettingsAction
import app.webview.ReloadAction
import com.dorritor.ja.catalogue.R

/**
 * Dialog shown when camera access is denied; OK goes to the app settings action and Cancel to the
 * reload action.
 */
class CameraPermissionDialogFragment(
    val onAllowCallback: OpenAppSettingsAction,
    val onCancelCallback: ReloadAction
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.CustomDialog)
        builder.setTitle(R.string.text_camera)
        builder.setMessage(R.string.text_prohibited_camera_access)
        // The second listener argument tells the buttons apart: 0 for the positive button, 1 for
        // the negative one.
        return builder.setPositiveButton(R.string.text_ok, CameraPermissionClickListener(this, 0))
            .setNegativeButton(R.string.text_cancel, CameraPermissionClickListener(this, 1))
            .create()
    }

    /**
     * Dismissing by back press or outside tap counts as a cancel, so the page is reloaded just as
     * with the Cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancelCallback.invoke()
    }
}
