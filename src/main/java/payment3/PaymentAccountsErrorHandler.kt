/*
 * Handles a failed account fetch by logging it, then using the exception's code to decide whether
 * to publish the error and whether to publish an empty account result.
 */
package payment3

import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import payment.AccountResult
import timber.log.Timber

class PaymentAccountsErrorHandler(
    val manager: PaymentDataManager
): Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        Timber.w("PaymentDataManager::ERROR :: fetchPaymentAccounts :$throwable")
        // Only ApiException and SpaException carry a code; any other throwable counts as 0, which
        // triggers both emissions below.
        val statusCode: Int? = when (throwable) {
            is ApiException -> { throwable.code }
            is SpaException -> { throwable.code }
            else -> { 0 }
        }
        if (!(statusCode != null && statusCode == 401)) {
            this.manager.errorSubject.onNext(throwable)
        }
        // For example, a 404 while payment is registered publishes the error but keeps the last
        // accounts, and a 401 skips the error but still publishes empty accounts.
        if (!(statusCode != null && statusCode == 404 && this.manager.isPaymentRegistered())) {
            this.manager.accountsSubject.onNext(AccountResult(null, null, null))
        }
    }
}
