package app.onboarding

import android.app.Dialog
import android.os.Bundle
import app.models.BaseDialogFragment
import com.dorritor.ja.catalogue.R

class SmsAuthErrorDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fails with IllegalStateException only when no arguments were passed; a missing "code"
        // key reads as 0.
        return showErrorDialog(
            "${requireContext().getString(R.string.text_uqpay_error_sms_authentication_description)}" +
                "(code ${checkNotNull(arguments?.getInt("code"))})"
        )
    }

    companion object {

        /**
         * No shown code reads this value.
         */
        const val DEFAULT_CODE = 0

        /** The dialog for a failed SMS check of the given kind; it shows the kind's code. */
        @JvmStatic
        fun newInstance(type: AuthErrorType): SmsAuthErrorDialog =
            SmsAuthErrorDialog().apply { arguments = Bundle().apply { putInt("code", type.code) } }
    }
}
