/*
 * Normalizes card details given at construction, builds a CreditCardRegisterCall with the
 * manager's cspHelper and the delegate, and returns it wrapped in a CallableSingle.
 */
package payment3

import app.payment.CyvotecResultBase
import app.payment2.CreditCardRegisterCall
import singles.CallableSingle
import jp.cyvotec.sppay.sdk.api.account.credit.CSPAccountCreditDelegate

class CardRegisterAction(
    private val manager: PaymentDataManager,
    private val cardNumber: String,
    private val expiry: String,
    private val cvv: String,
    private val holderName: String,
    private val delegate: CSPAccountCreditDelegate,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // The incoming result is only cast, never read, so a non-CyvotecResultBase input throws
        // ClassCastException.
        val cyvotecResult = p1 as CyvotecResultBase
        val creditCall = CreditCardRegisterCall(
            manager.cspHelper,
            cardNumber.replace("\\s".toRegex(), ""),
            expiry.replace("/", ""),
            cvv,
            holderName,
            delegate
        )
        return CallableSingle<Any>(creditCall, 1)
    }
}
