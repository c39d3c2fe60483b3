/*
 * Builds a one-button alert in a DialogFragment, so the dialog is rebuilt from onCreateDialog
 * after a configuration change.
 */
package app.onboarding

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorritor.ja.catalogue.R

/** Tells the user that the SMS code ran out of time and a new one has to be sent. */
class TimeoutDialog : DialogFragment() {

    /**
     * The title matches the limit dialog's and only the message differs. The OK button needs no
     * listener because it dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.text_uqpay_sms_authentication_title)
            .setMessage(R.string.text_uqpay_error_sms_authentication_timeout)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
