/*
 * Takes the access token produced earlier in the registration chain and returns the single that
 * registers the card with the manager. It passes the form's card number, expiry, security code and
 * holder name, along with the SDK delegate given at construction.
 */
package app.forms

import app.payment.CreditCardRegistrationResult
import io.reactivex.SingleSource
import jp.cyvotec.sppay.sdk.api.account.credit.CSPAccountCreditDelegate

/**
 * Create card registration request with the current credential
 */
internal class CreateCardRegisterRequestAction(
    private val viewModel: RegisterCardViewModel,
    private val delegate: CSPAccountCreditDelegate
) : (String) -> SingleSource<CreditCardRegistrationResult> {

    override fun invoke(accessToken: String): SingleSource<CreditCardRegistrationResult> {
        // Null fields go out as empty strings, and the expiry keeps its slash here, unlike in
        // ActivationDataAction.
        return viewModel.manager
            .registerCard(
                cardNumber = viewModel.cardNumber.get() ?: "",
                expiry = viewModel.expiryDate.get() ?: "",
                securityCode = viewModel.securityCode.get() ?: "",
                nameOnCard = viewModel.cardholderName.get() ?: "",
                accessToken = accessToken,
                delegate = delegate
            )
    }
}
