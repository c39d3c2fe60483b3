/*
 * Maps each DeviceIdStatus to one message and shows it in an AlertDialog with a single OK button.
 */
package app.ui

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.domain.DeviceIdStatus
import com.dorritor.ja.catalogue.R

/**
 * Tells the user what became of the wallet on this device after a registration (used on another
 * device, no device id, or invalidated); [onFinish] runs once the dialog is closed.
 */
object StateDialogHelper {

    @JvmStatic
    fun showStateDialog(fragment: Fragment, status: DeviceIdStatus, onFinish: (() -> Unit)?) {
        // A fragment with no context shows nothing, and onFinish then never runs.
        val context = fragment.context ?: return
        // The when is an expression, so it must stay exhaustive: a new DeviceIdStatus constant
        // won't compile until it gets a message.
        val message = when (status) {
            DeviceIdStatus.ANOTHER_DEVICE -> R.string.text_uqpay_device_another_device
            DeviceIdStatus.NO_DEVICE_ID -> R.string.text_uqpay_device_no_device_id
            DeviceIdStatus.INVALIDATED -> R.string.text_uqpay_device_invalidated
        }
        // The dismiss listener fires for OK, back and outside taps alike.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onFinish?.invoke() }
            .show()
    }
}
