/*
 * Adds the bank account and credit card counts, counting a missing list as zero.
 */
package payment3

import payment.AccountResult

object AccountCountMapper: Function1<AccountResult, Int> {
    override fun invoke(result: AccountResult): Int {
        return (result.bankAccounts?.size ?: 0) + (result.creditCards?.size ?: 0)
    }
}
