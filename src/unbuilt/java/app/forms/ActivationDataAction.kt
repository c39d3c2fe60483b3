package app.forms

import app.payment.ActivationData
import app.payment.CreditCardRegistrationResult
import app.payment.PaymentCreditCardInformation
import io.reactivex.rxjava3.core.CompletableSource

internal class ActivationDataAction(private val viewModel: RegisterCardViewModel) : (CreditCardRegistrationResult) -> CompletableSource {

    override fun invoke(result: CreditCardRegistrationResult): CompletableSource {
        // The expiry is sent here without '/', so "07/28" becomes "0728". The flag "1" maps to
        // true and anything else to false.
        val activation = ActivationData(
            cardType = "CREDIT_CARD",
            transactionId = result.paymentMethodId,
            paymentCardData = PaymentCreditCardInformation(
                registrationCode = viewModel.registrationCode,
                maskedCardNumber = result.maskedNumber,
                expiry = viewModel.expiryDate.get()?.replace(Regex("/"), ""),
                nameOnCard = viewModel.cardholderName.get(),
                result.flag == "1"
            ),
            null
        )
        // The activation data is logged before it is sent.
        pw.a_2.a.b("ActivationData : $activation")
        return viewModel.manager.activate(activation, true)
    }

}
