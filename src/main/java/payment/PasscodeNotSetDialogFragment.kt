/*
 * Shows an alert telling the user that a passcode is not set, with a cancel button and a button
 * leading to passcode settings.
 */
package payment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.R.style.Theme_AppCompat_Light_Dialog
import androidx.fragment.app.DialogFragment

class PasscodeNotSetDialogFragment : DialogFragment() {

    companion object {
        @JvmField
        val DEFAULT_REQUEST_CODE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), Theme_AppCompat_Light_Dialog)
        builder.setTitle(R.string.text_uqpay_error_da_passcode_not_set_title)
        builder.setMessage(R.string.text_uqpay_error_da_passcode_not_set_description)
        // With a null listener, this button only dismisses the dialog.
        builder.setNegativeButton(R.string.text_app_update_dialog_cancel, null)
        builder.setPositiveButton(
            R.string.text_uqpay_passcode_setting,
            DialogClickListener(
                this,
                0
            )
        )
        return builder.create()
    }


}
