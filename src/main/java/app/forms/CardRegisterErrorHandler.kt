/*
 * Handles a failed card registration. It logs the error and clears the loading flag, then routes
 * the throwable by type: to field-invalid flags, to events, or to an error model on the view
 * model. It finishes by recomputing whether registration can be submitted. Only a
 * CspRegisterCardException is also reported to paymentCallback.
 */
package app.forms

import app.payment.error.ErrorCodes
import com.quamenix.uqpay.exceptions.CspRegisterCardException
import com.quamenix.uqpay.exceptions.NetworkNotAvailableException
import app.payment2.ErrorViewModel.Companion.errorMessageRes
import logging.Logger2
import app.payment.cvv.AccountSelection
import app.events.AnalyticsEvent
import errors.ErrorUiModel

class CardRegisterErrorHandler(val viewModel: RegisterCardViewModel) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        Logger2.log("onErrorResumeNext message = " + throwable.message)
        // Loading is cleared before the type check, so every failure path stops the loading state,
        // including unknown throwable types.
        viewModel.loading.set(false)
        when (throwable) {
            is NetworkNotAvailableException -> {
                viewModel.emitError(ErrorUiModel(errorMessageRes(throwable)))
            }
            is CspRegisterCardException -> {
                val cardDetails = throwable.cardDetails
                // Auth codes only mark fields as invalid and emit no event. Any field name other
                // than the four listed is ignored.
                if (cardDetails.code in ErrorCodes.authErrorCodes) {
                    // Mark each rejected input field as invalid
                    throwable.errorCodes().forEach { s ->
                        when (s) {
                            "cvv" -> viewModel.securityCodeInvalid.set(true)
                            "expiryDate" -> viewModel.expiryInvalid.set(true)
                            "accountNum" -> viewModel.cardNumberInvalid.set(true)
                            "accountLabel" -> viewModel.cardholderNameInvalid.set(true)
                        }
                    }
                } else {
                    // This is set only for E510006 and for server or payment codes, so errorEvent
                    // fires only for those. E110026 and all other codes leave it false.
                    var showNetworkErrorDialog = false
                    when (cardDetails.code) {
                        "E110026" -> {
                            viewModel.successEvent.onNext(AnalyticsEvent.instance)
                            // E110026 emits both successEvent and the blocked failure type, and
                            // shows no error dialog.
                            viewModel.registrationManager.failureTypeEvent.onNext(AccountSelection.PAYMENT_REGISTRATION_BLOCKED)
                        }
                        "E510006" -> showNetworkErrorDialog = true
                        else -> if (cardDetails.code in ErrorCodes.serverErrorCodes ||
                            cardDetails.code in ErrorCodes.paymentErrorCodes
                        ) {
                            showNetworkErrorDialog = true
                        } else {
                            viewModel.backEvent.onNext(AnalyticsEvent.instance)
                        }
                    }

                    if (showNetworkErrorDialog) {
                        viewModel.errorEvent.onNext(throwable)
                    }
                }
                // This runs for auth and non-auth codes alike, after the field flags or events
                // above are set.
                viewModel.paymentCallback.notifyError(throwable.detail, Exception(throwable))
            }
            else -> {
                viewModel.backEvent.onNext(AnalyticsEvent.instance)
            }
        }
        // It is called last so the enabled state sees the flags set above, for example
        // securityCodeInvalid after a cvv rejection.
        viewModel.updateRegisterEnabled()
    }
}
