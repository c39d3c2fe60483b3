/*
 * Handles each mapped pay-status value by requesting card registration for its device ID and
 * sending the result to CardRegistrationCallback. The subscription is held in the view model's
 * disposables.
 */
package app.forms

import io.reactivex.rxkotlin.subscribeBy
import jp.cyvotec.sppay.sdk.api.account.credit.CSPAccountCreditDelegate
import payment2.PaymentAccountSetting
import io.reactivex.rxkotlin.addTo

class RegisterCardFunction(private val viewModel: RegisterCardViewModel,
                           private val delegate: CSPAccountCreditDelegate)
    : (Any) -> Unit {

    override fun invoke(parameters: Any) {
        // The cast throws ClassCastException for any value that is not a PaymentAccountSetting.
        val accountKey: PaymentAccountSetting = parameters as PaymentAccountSetting
        val deviceId = accountKey.deviceId
        viewModel
                .registrationManager
                .requestRegistration(deviceId)
                .subscribeBy(onSuccess = CardRegistrationCallback(viewModel, delegate))
                .addTo(viewModel.disposables)
    }
}
