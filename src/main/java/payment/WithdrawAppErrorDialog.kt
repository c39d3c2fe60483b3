/*
 * Reports an app error during membership withdrawal with a try-again button; confirming emits
 * AnalyticsEvent on the payment view model's completeEvents, unless DoubleClickGuard reports a
 * double click.
 */
package payment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.click.DoubleClickGuard
import app.di.ScreenHost
import app.models.BaseDialogFragment
import app.events.AnalyticsEvent
import network.HashUtils
import com.dorritor.ja.catalogue.R

class WithdrawAppErrorDialog : BaseDialogFragment(), ScreenHost {
    /**
     * Must be assigned before onAttach, where it is passed along with the activity to
     * HashUtils.getViewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PaymentViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = HashUtils.getViewModel(requireActivity(), viewModelFactory, PaymentViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createConfirmDialog(
            titleRes = R.string.text_app_error_occuerred,
            descriptionRes = R.string.text_withdraw_from_app_membership_error02,
            buttonRes = R.string.text_try_again,
            onConfirm = {
                if (!DoubleClickGuard.isDoubleClick()) {
                    // Skipping on a double click keeps one tap from emitting twice.
                    viewModel.completeEvents.onNext(AnalyticsEvent)
                }
            }
        )

}
