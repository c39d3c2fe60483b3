/*
 * Handles a failed bank registration for the input view model. A CspRegisterBankException is
 * sorted by its bankDetails code: auth codes mark the fields named by errorCodes(), decline codes
 * decide on retries, and server codes go to registerBankError. Any other failure emits a generic
 * error event with code 13. Afterwards either a one-minute lockout is scheduled or validity is
 * recomputed, and completionEvent receives false at the end.
 */
package app.bank.registration

import com.quamenix.uqpay.exceptions.CspRegisterBankException

import payment3.TimestampRunnable
import app.events.AnalyticsEvent
import app.events.ErrorEvent
import app.payment2.ErrorViewModel
import app.payment.error.ErrorCodes
import app.util.RxUtils

class BankRegisterErrorHandler(
    val viewModel: BankAccountInputViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Clears the flag at once, as the success action also does.
        viewModel.isBranchCodeValid.set(false)
        // This is the view model's own observable, so setting it below changes shared screen
        // state, not a local.
        val exceedsMaxRetries = viewModel.isBankListEmpty
        val screenController = viewModel.paymentCallback
        if (e is CspRegisterBankException) {
            val exception = e
            val details = exception.bankDetails
            when {
                // For each field name returned by errorCodes(), sets that field's error state;
                // names other than the three below are ignored.
                ErrorCodes.authErrorCodes.contains(details.code)  -> exception.errorCodes().forEach { field ->
                    when (field) {
                        "branchCode" -> viewModel.bankSelectionState.set(BankSelectionState.NO_CONFIRMATION)
                        "accountName" -> with(viewModel) {
                            isProgressVisible.set(true)
                            isNameEditable.set(true)
                        }
                        "accountNum" -> viewModel.accountStatus.set(AccountNumberError.NO_CONFIRMATION)
                    }
                }
                details.code in ErrorCodes.declineErrorCodes ->  {
                    val maxRetries = screenController.maxRetries
                    // maxRetries 1 gives 0 ≤ 0, true; maxRetries 3 gives 2, false.
                    exceedsMaxRetries.set(maxRetries-1 <= 0)
                    if (exceedsMaxRetries.get()) {
                        viewModel.messageEvent.c(AnalyticsEvent)
                    } else {
                        viewModel.emitError(ErrorEvent(ErrorViewModel.errorMessageRes(e), 13))
                    }
                    viewModel.updateFormValidity()
                }
                details.code in ErrorCodes.serverErrorCodes -> {
                    viewModel.registerBankError.c(e)
                }
                else -> viewModel.emitError(ErrorEvent(ErrorViewModel.errorMessageRes(e), 13))
            }
            // Runs for every CspRegisterBankException, whatever group its code fell into.
            screenController.notifyError(exception.detail, Exception(e))
        } else {
            viewModel.emitError(ErrorEvent(ErrorViewModel.errorMessageRes(e), 13))
        }
        // No retries left: lock the form for one minute.
        if (exceedsMaxRetries.get() && screenController.maxRetries <= 0) {
            // 60000 ms is one minute. With maxRetries 1 the flag is true but this test fails, so
            // only revalidation happens. For non-CSP errors the flag keeps its earlier value.
            val timeoutEndTime = System.currentTimeMillis() + 60000
            val updateTimeoutAction = viewModel.manager
            // Runs a TimestampRunnable built from manager, 0 and the end time, then another on
            // completion. Errors are swallowed, and the subscription is held in the view model's
            // disposables.
            RxUtils.addTo(
                io.reactivex.Completable.fromAction(TimestampRunnable(updateTimeoutAction, 0, timeoutEndTime))
                    .doOnComplete(TimestampRunnable(timeoutEndTime, updateTimeoutAction))
                    .onErrorComplete()
                    .subscribe(),
                viewModel.disposables
            )
        } else {
            viewModel.updateFormValidity()
        }
        // Sent on every path once handling finishes.
        viewModel.completionEvent.c(false)
    }
}
