package app.account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.webview.OpenAppSettingsAction
import app.webview.ReloadAction
import app.webview.WebFragment
import com.dorritor.ja.catalogue.R

/**
 * Dialog shown when camera access is denied; OK goes to the app settings action and Cancel to the
 * reload action. Made again by the framework (a rotation, a restore) without them, it takes those of
 * the web page it is shown on.
 */
class CameraPermissionDialogFragment(
    allowCallback: OpenAppSettingsAction? = null,
    cancelCallback: ReloadAction? = null
) : DialogFragment() {

    val onAllowCallback by lazy { allowCallback ?: OpenAppSettingsAction(requireParentFragment() as WebFragment) }
    val onCancelCallback by lazy { cancelCallback ?: ReloadAction(requireParentFragment() as WebFragment) }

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
