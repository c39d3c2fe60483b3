/*
 * Both buttons use this class with different kinds; the kind fixed at construction decides whether
 * a tap calls the allow callback or the cancel callback.
 */
package app.account

import android.content.DialogInterface

/**
 * The camera dialog's buttons: kind 0 (OK) runs the dialog's allow action (the app settings), any
 * other kind (Cancel) its cancel action (reload the page).
 */
class CameraPermissionClickListener(
    private val fragment: CameraPermissionDialogFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) fragment.onAllowCallback.invoke() else fragment.onCancelCallback.invoke()
    }
}
