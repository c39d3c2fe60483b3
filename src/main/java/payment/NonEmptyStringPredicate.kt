/*
 * Accepts an account setting when its payStatus is non-null and non-empty.
 */
package payment

import payment2.PaymentAccountSetting

internal object NonEmptyStringPredicate : Function1<PaymentAccountSetting, Boolean> {
    override fun invoke(account: PaymentAccountSetting): Boolean {
        // Null counts as empty. Whitespace such as " " is not empty, so it passes.
        val status = account.payStatus ?: ""
        return status.isNotEmpty()
    }
}
