/*
 * Logs success and publishes the fetched bank result to the manager's banksRelay.
 */
package payment3

import logging.Logger2
import app.payment.BankResult
import app.payment.Banks

class FetchBanksSuccessHandler(private val manager: PaymentDataManager) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val banks = p1 as Banks
        Logger2.debug("PaymentDataManager::SUCCESS::fetchBanks")
        // A null result is replaced by a fresh BankResult, so subscribers always get a value.
        val result = banks.result ?: BankResult()
        manager.banksRelay.onNext(result)
        return Unit
    }
}
