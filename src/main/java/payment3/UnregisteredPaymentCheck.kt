/*
 * Turns a user ID into the manager's getToken call. When the ID is empty, it first records the
 * unregistered status and signals failureSubject.
 */
package payment3

import app.domain.ProvisionState
import app.payment.cvv.AccountSelection

class UnregisteredPaymentCheck(val manager: PaymentDataManager): Function1<String, Any> {

    override fun invoke(uid: String): Any {
        // ID が空で未登録状態でなければ、ステータスを未登録に更新して通知する
        if (uid.isEmpty() && !this.manager.currentProvisionState().isUnregistered()) {
            val localStorage = this.manager.local
            localStorage.savePayStatus(ProvisionState.UNREGISTERED.text)
            val event = AccountSelection.PAYMENT_INFORMATION_MISSING
            this.manager.failureSubject.onNext(event)
        }
        // getToken is reached for every ID, empty ones included, and its result is returned
        // unchanged.
        return this.manager.cspHelper.getToken(uid)
    }

}
