/*
 * Error dialog for the SMS screen whose try-again button asks the shared view model to send the
 * code again.
 */
package app.onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.models.BaseDialogFragment
import com.dorritor.ja.catalogue.R

class WithdrawErrorDialog : BaseDialogFragment() {

    lateinit var viewModel: SmsAuthViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Taken from the activity's ViewModelProvider so the dialog shares the screen's instance.
        // onAttach runs before onCreateDialog, so the lateinit is set when the button is built.
        viewModel = ViewModelProvider(requireActivity()).get(SmsAuthViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createConfirmDialog(
                R.string.text_503_error_description_1,
                R.string.text_withdraw_from_app_membership_error02,
                R.string.text_try_again,
                { viewModel.requestSmsCode() },
                null
        )
    }
}
