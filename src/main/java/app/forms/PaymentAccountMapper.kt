/*
 * Passes the account through unchanged, typed as Any so it fits the registration chain.
 */
package app.forms

import payment2.PaymentAccountSetting

/** Hands the wallet account that the card form's registration starts from on to the registration. */
class PaymentAccountMapper(private val viewModel: RegisterCardViewModel) : (PaymentAccountSetting) -> Any {

    override fun invoke(account: PaymentAccountSetting): Any = account
}
