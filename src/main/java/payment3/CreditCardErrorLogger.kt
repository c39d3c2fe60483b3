/*
 * Logs a credit card registration failure at error level, including the throwable's text.
 */
package payment3

import timber.log.Timber

object CreditCardErrorLogger: Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        Timber.e("PaymentDataManager::ERROR :: registerCreditCard :$error")
    }

}
