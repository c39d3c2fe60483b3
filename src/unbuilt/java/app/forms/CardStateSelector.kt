/*
 * Maps any payment account setting to the form's current registration status, ignoring the setting
 * itself.
 */
package app.forms

import payment2.PaymentAccountSetting

class CardStateSelector(private val viewModel: RegisterCardViewModel) :
    (PaymentAccountSetting) -> Any? {
    override fun invoke(setting: PaymentAccountSetting): Any? {
        return viewModel.registrationStatus.get()
    }
}
