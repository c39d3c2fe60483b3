package payment3

import app.payment.AccountOtaTokenResult

/**
 * On an error result clears the cached table and offset, then passes the result on.
 */
class PaymentCacheResetter(val manager: PaymentDataManager): Function1<AccountOtaTokenResult, dr.r_2<AccountOtaTokenResult>> {

    override fun invoke(result: AccountOtaTokenResult): dr.r_2<AccountOtaTokenResult> {
        if (result.isError) {
            val table = this.manager.cache
            table.table = null
            // Offset goes back to 0 so the next load starts from the beginning.
            table.offset = 0L
        }
        return dr.r_2.just(result)
    }
}
