/*
 * Confirms withdrawal, then runs it through the activity's payment view model and rechecks pay
 * status, reporting failure or completion back to that view model.
 */
package payment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.di.ScreenHost
import app.models.BaseDialogFragment
import io.reactivex.rxkotlin.addTo
import network.HashUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import com.dorritor.ja.catalogue.R

/**
 * Provides withdrawal confirmation dialog.
 *
 *
 * The withdrawal action is executed when the user confirms.
 */
class WithdrawalConfirmationDialog : BaseDialogFragment(), ScreenHost {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Must be set before onAttach uses it to obtain the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PaymentViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = HashUtils.getViewModel(requireActivity(), viewModelFactory, PaymentViewModel::class.java)
    }

    /**
     * checkPayStatus(true) is subscribed only after withdraw completes. A failure in either skips
     * the rest and reaches ErrorSignalHandler, while success reaches ZeroArgSignalEmitter on the
     * main thread. Work starts on the io scheduler, and the view model's disposables keep the
     * subscription alive past this dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createConfirmDialog(
            titleRes = R.string.text_uqpay_withdrawal_confirmation_title,
            descriptionRes = R.string.text_uqpay_withdrawal_confirmation_description,
            buttonRes = R.string.text_uqpay_withdrawal,
            onConfirm = {
                viewModel.paymentDataManager.withdraw()
                        .andThen(viewModel.accountDataManager.checkPayStatus(true))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = ErrorSignalHandler(viewModel),
                            onComplete = ZeroArgSignalEmitter(viewModel)
                        )
                        .addTo(viewModel.disposables)
            }
        ).apply {
            // Runs each time the dialog is shown and assumes createConfirmDialog returned an
            // AlertDialog, or the cast throws.
            setOnShowListener {
                viewModel.accountDataManager.execute(UiState.setEnabled(it as AlertDialog))
            }
        }
}
