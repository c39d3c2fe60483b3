/*
 * Logs a bank account registration failure at error level, including the throwable's text.
 */
package payment3

import timber.log.Timber

object BankAccountErrorLogger: Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        Timber.e("PaymentDataManager::ERROR :: registerBankAccount :$error")
    }
}
