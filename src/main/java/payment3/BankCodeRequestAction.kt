/*
 * Turns an earlier step's result into a Single typed to
 * CSPAccountInstantInputInformationQueryResultDto by wrapping a BankInfoCall, built with the
 * manager's cspHelper, in a CallableSingle.
 */
package payment3

import app.payment.CyvotecResultBase
import app.payment2.BankInfoCall
import io.reactivex.Single
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto
import singles.CallableSingle

class BankCodeRequestAction(private val manager: PaymentDataManager, private val bankCode: String) : (Any) -> Single<CSPAccountInstantInputInformationQueryResultDto> {
    override fun invoke(p1: Any): Single<CSPAccountInstantInputInformationQueryResultDto> {
        val cyvotecResult = p1 as CyvotecResultBase
        // The bank code comes from the constructor, not from the incoming value, so every
        // invocation queries the same bank.
        val bankCall = BankInfoCall(bankCode, manager.cspHelper, 0)
        return CallableSingle<CSPAccountInstantInputInformationQueryResultDto>(bankCall, 1)
    }
}
