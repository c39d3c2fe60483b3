/*
 * Stores the incoming remote config on the manager; for null it stores a PayRemoteConfigEntity
 * built from null, false, true, true.
 */
package payment3

import app.payment.PayRemoteConfigEntity

class SetCreditStateHandler(private val manager: PaymentDataManager) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        manager.payConfig = (p1 as PayRemoteConfigEntity?) ?: PayRemoteConfigEntity(null, false, true, true)
        return Unit
    }
}
