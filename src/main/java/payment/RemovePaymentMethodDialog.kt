/*
 * Confirms removal of a payment method and, on confirm, sends the removal through the card list
 * view model, which counts the request and refreshes the cards when the chain ends.
 */
package payment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di.ScreenHost
import app.domain.Account
import app.models.BaseDialogFragment
import io.reactivex.rxkotlin.addTo
import app.settings.NetworkMonitor
import network.HashUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.dorritor.ja.catalogue.R

class RemovePaymentMethodDialog : BaseDialogFragment(), ScreenHost {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Must be set before onAttach, which reads it to build the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var networkStateObserver: NetworkMonitor

    lateinit var viewModel: CardListViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model comes from the card list that shows this dialog, so this dialog shares
        // its state and disposables with the card list screen.
        viewModel = HashUtils.getViewModel(requireParentFragment(), viewModelFactory, CardListViewModel::class.java)
    }

    /**
     * The arguments must hold an Account under "account", or the cast throws. subscribeOn moves
     * the token fetch to the io scheduler wherever it appears, while observeOn placed before
     * doOnError runs DpayErrorHandler and updateCards on the main thread. onErrorComplete turns a
     * failure into completion, so the card list refreshes after errors too. The subscription lives
     * in the view model's disposables, not the dialog's.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createConfirmDialog(
            titleRes = R.string.text_uqpay_remove_payment_method_title,
            descriptionRes = R.string.text_uqpay_remove_payment_method_description,
            buttonRes = R.string.text_uqpay_remove,
            onConfirm = {
                val paymentMethod = arguments?.getSerializable("account") as Account
                viewModel.disableEvent.emit(true)

                viewModel.manager.fetchAccessToken()
                        .doOnSubscribe { viewModel.incrementCount() }
                        .flatMap(TokenRequestMapper(paymentMethod, viewModel)).ignoreElement()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnError(DpayErrorHandler(viewModel))
                        .onErrorComplete()
                        .subscribe { viewModel.updateCards() }
                        .addTo(viewModel.disposables)
            }
        )
}
