/*
 * Last step of the registration chain. It turns the card registration result into activation data
 * and returns the completable that registers the card as a payment method through the view model's
 * manager. It reads registrationCode, which RegistrationCodeHandler sets earlier in the same
 * chain, so it must run after that step.
 */
package app.forms

import app.payment.ActivationData
import app.payment.CreditCardRegistrationResult
import app.payment.PaymentCreditCardInformation
import io.reactivex.CompletableSource
import timber.log.Timber

internal class ActivationDataAction(private val viewModel: RegisterCardViewModel) : (CreditCardRegistrationResult) -> CompletableSource {

    override fun invoke(result: CreditCardRegistrationResult): CompletableSource {
        // The expiry loses its slash, so MM/YY becomes MMYY, and a null expiry stays null; the
        // unnamed boolean is true only when limitType is exactly "1".
        val activation = ActivationData(
            linkedPaymentType = "CREDIT_CARD",
            paymentMethodId = result.paymentMethodId,
            paymentCreditCardInformation = PaymentCreditCardInformation(
                storecardDesignatedCode = viewModel.registrationCode,
                maskedCreditCardNo = result.maskedNumber,
                creditCardExpiryDate = viewModel.expiryDate.get()?.replace(Regex("/"), ""),
                creditCardHolder = viewModel.cardholderName.get(),
                result.limitType == "1"
            ),
            null
        )
        Timber.d("ActivationData : $activation")
        return viewModel.manager.registerPaymentMethod(activation, true)
    }

}
