/*
 * Ignores the result it is handed and starts bank account registration through the manager's
 * cspHelper. It uses the session, bank details, input information and delegate captured at
 * construction, and returns whatever that call returns.
 */
package payment3

import jp.cyvotec.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto
import app.payment.CyvotecResultBase

class BankAccountRegistrationAction(
    val manager: PaymentDataManager,
    val sessionId: String,
    val bankCode: String,
    val branchCode: String,
    val accountType: String,
    val accountName: String,
    val inputInfo: CSPAccountInstantInputInformationQueryResultDto,
    val delegate: CSPAccountBankPayDelegate
): Function1<CyvotecResultBase?, Any> {

    override fun invoke(result: CyvotecResultBase?): Any {
        // The arguments go in the order sessionId, branchCode, accountType, bankCode, accountName,
        // which is not the constructor's order, so each position must stay matched to
        // RegisterBankAccountCall's parameters.
        return this.manager.cspHelper.RegisterBankAccountCall(
            this.sessionId,
            this.branchCode,
            this.accountType,
            this.bankCode,
            this.accountName,
            this.inputInfo,
            this.delegate
        )
    }

}
