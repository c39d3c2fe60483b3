/*
 * Yes/no dialog that shares the parent fragment's PaymentCardViewModel. Its first action marks an
 * unregister as requested. Unless the data manager already reports itself unregistered, that
 * action also clears the payment info and then sets the status to UNREGISTERED, subscribed on an
 * io thread and observed on the main thread. The second action runs the optional onConfirm
 * callback.
 */
package app.paycard

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di.ScreenHost
import app.domain.RegistrationStatus
import app.models.BaseDialogFragment
import payment3.FunctionConsumer as RegisteredConsumer
import app.productsearch.viewmodel.RetryErrorConsumer
import network.HashUtils
import payment3.AuthCompletionRunnable
import payment3.MarkRegisteredHandler
import payment3.RetryAfterFailureHandler
import util.BooleanParser
import com.dorritor.ja.catalogue.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ModelChangeDialog(
    private val onConfirm: Function0<Unit>? = null,
    private val isCancelable: Boolean = true) : BaseDialogFragment(), ScreenHost {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: PaymentCardViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the parent fragment, so the dialog shares that screen's view model.
        // viewModelFactory must be assigned before attach, or the lateinit access throws.
        viewModel = HashUtils.provideViewModel(requireParentFragment(), viewModelFactory, PaymentCardViewModel::class.java)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createYesNoDialog(
            R.string.text_uqpay_model_change_new_title,
            R.string.text_uqpay_model_change_new_description,
            R.string.text_ok,
            {
                val paymentDataManager = viewModel.paymentDataManager
                // Set before either branch, so the request is recorded even when no work follows.
                paymentDataManager.unregisterRequested = true
                val completable: io.reactivex.Completable
                if (paymentDataManager.isUnregistered) {
                    // Completable.complete()
                    completable = io.reactivex.Completable.complete()
                } else {
                    val source = paymentDataManager.clearPaymentInfo(true)
                        .andThen(paymentDataManager.updateRegistrationStatus(RegistrationStatus.UNREGISTERED))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                    val errorHandled: io.reactivex.Completable =
                        source.onErrorResumeNext(RetryErrorConsumer(RetryAfterFailureHandler(paymentDataManager), 14)).onErrorComplete()
                    completable = errorHandled
                        .doOnSubscribe(RegisteredConsumer(MarkRegisteredHandler(paymentDataManager), 25))
                        .doOnComplete(AuthCompletionRunnable(true, paymentDataManager, 0))
                }
                // The subscription goes into the view model's disposables, not into this dialog's.
                BooleanParser.addTo(completable.subscribe(), viewModel.disposables)
            },
            {
                onConfirm?.invoke()
            },
            isCancelable
        )
    }
}
