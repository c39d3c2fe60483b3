/*
 * When the result is an error, clears the manager's cache table and resets its offset to zero.
 * Every result, error or not, is returned unchanged inside a Single.
 */
package payment3

import app.payment.AccountOtaTokenResult

class PaymentCacheResetter(val manager: PaymentDataManager): Function1<AccountOtaTokenResult, io.reactivex.Single<AccountOtaTokenResult>> {

    override fun invoke(result: AccountOtaTokenResult): io.reactivex.Single<AccountOtaTokenResult> {
        if (result.isError) {
            val table = this.manager.cache
            table.table = null
            table.offset = 0L
        }
        return io.reactivex.Single.just(result)
    }
}
