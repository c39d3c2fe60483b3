/*
 * Handles a failed fetch of bank input information. It logs a warning and passes a
 * CspRegisterBankException's detail to the payment callback. In every case it then emits a
 * retryable error whose try-again button runs InputSubmitAction.
 */
package app.bank.registration

import app.payment2.ErrorViewModel
import com.quamenix.uqpay.exceptions.CspRegisterBankException
import com.dorritor.ja.catalogue.R
import errors.ErrorState
import logging.Logger2

class BankInputErrorHandler(private val inputViewModel: BankAccountInputViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger2.warn("BankInputForm fetchInputInformation error = $e")
        if(e is CspRegisterBankException){
            inputViewModel.paymentCallback.notifyError(e.detail, Exception(e))
        }
        inputViewModel.emitError(ErrorState(true, ErrorViewModel.errorMessageRes(e as Exception), R.string.text_try_again, InputSubmitAction(inputViewModel)))
    }
}
