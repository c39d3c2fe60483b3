/*
 * Builds a one-button alert dialog from string resources inside a DialogFragment. The fragment
 * manager recreates it through onCreateDialog after a configuration change.
 */
package app.onboarding

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorritor.ja.catalogue.R

/** Tells the user that the SMS codes of the day are used up, so the check is blocked until tomorrow. */
class LimitExceededDialog : DialogFragment() {

    /**
     * The OK button has no listener: an AlertDialog button dismisses the dialog by itself, so
     * closing needs no code.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.text_uqpay_sms_authentication_title)
            .setMessage(R.string.text_uqpay_error_sms_authentication_limit_exceeded)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
