/*
 * Chains two remote steps on the IO scheduler, SDK registration and then server activation, and
 * reports back on the main thread through the view model's events. The form fields are read once,
 * when invoke runs. The subscription is added to the view model's disposables, so it ends with
 * them.
 */
package app.forms

import app.payment.ActivationData
import app.payment.CreditCardRegistrationResult
import app.payment.PaymentCreditCardInformation
import com.quamenix.uqpay.exceptions.CspRegisterCardException
import errors.ErrorState
import app.payment2.ErrorViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.cyvotec.sppay.sdk.api.account.credit.CSPAccountCreditDelegate
import payment3.CardRegisterAction

/**
 * Runs once the payment SDK holds the wallet's access token: registers the card typed into the form with the
 * SDK (3-D Secure through [delegate]), then activates it on the wallet's server. Success hands the registered
 * card's id to the screen; a card the SDK refuses goes out as the SDK's error, any other failure as a screen
 * error. The progress shows while this runs.
 */
class CardRegistrationCallback(
    private val viewModel: RegisterCardViewModel,
    private val delegate: CSPAccountCreditDelegate
) : (Any) -> Unit {

    /**
     * tokenResult is passed untouched into the register action as the chain's first value.
     */
    override fun invoke(tokenResult: Any) {
        val manager = viewModel.registrationManager
        // Empty form fields arrive as empty strings. The holder name and expiry are kept in locals
        // because the activation step reuses them.
        val holderName = viewModel.cardholderName.get() ?: ""
        val expiry = viewModel.expiryDate.get() ?: ""
        val register = CardRegisterAction(
            manager,
            viewModel.cardNumber.get() ?: "",
            expiry,
            viewModel.securityCode.get() ?: "",
            holderName,
            delegate
        )
        // Loading is switched on before subscribing and switched off in both outcomes below.
        viewModel.loadingEvent.onNext(true)
        @Suppress("UNCHECKED_CAST")
        Single.just(tokenResult)
            .flatMap { register(it) as Single<Any> }
            .map { it as CreditCardRegistrationResult }
            .flatMap { card ->
                // As ActivationDataAction sends it: the expiry without '/', the SDK's limit type "1" as authenticated; the
                // card waits under the SDK's account method, as a bank account does (RegisterConfirmRequest).
                val information = PaymentCreditCardInformation(
                    card.paymentMethodId, card.maskedNumber, expiry.replace("/", ""), holderName, card.limitType == "1"
                )
                // Activation's completion is turned back into the registered card, so success
                // carries the card's id. An activation error reaches onError just as an SDK error
                // does. An expiry typed as MM/YY is sent as MMYY.
                manager.registerPaymentMethod(ActivationData("CREDIT_CARD", card.paymentMethodId, information), true)
                    .toSingleDefault(card)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { card ->
                    viewModel.loadingEvent.onNext(false)
                    viewModel.registrationCode = card.paymentMethodId
                    viewModel.registrationCodeEvent.onNext(card.paymentMethodId)
                },
                onError = { error ->
                    viewModel.loadingEvent.onNext(false)
                    if (error is CspRegisterCardException) {
                        // The SDK's refusal goes out unchanged on errorEvent. Other failures
                        // become a message resource instead.
                        viewModel.errorEvent.onNext(error)
                    } else {
                        viewModel.emitError(ErrorState(false, ErrorViewModel.errorMessageRes(error), null, null))
                    }
                }
            )
            .addTo(viewModel.disposables)
    }
}
