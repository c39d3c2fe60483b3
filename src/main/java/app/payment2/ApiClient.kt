/*
 * Wraps payment SDK calls as CallableSingle values: a token call, a bank-code query, and a bank
 * account registration. Each is built from a call object that is handed this client.
 * describeApiError turns an SDK result into one readable line.
 */
package app.payment2

import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase
import app.payment.CyvotecResultBase
import singles.CallableSingle
import jp.cyvotec.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto
import subjects.StateSubject

class ApiClient {

    @JvmField val exceptionSubject = StateSubject<Exception>()

    /**
     * Builds the same BankInfoCall type as requestAccountRegistration, but with the token and a
     * different mode argument.
     */
    fun getToken(token: String): CallableSingle<CyvotecResultBase> {

        return CallableSingle(BankInfoCall(token, this, 1), 1
        )
    }


    /** Asks the payment SDK which account fields the bank [bankCode] needs, before its account is registered. */
    fun requestAccountRegistration(bankCode: String): CallableSingle<CSPAccountInstantInputInformationQueryResultDto> =
        CallableSingle(BankInfoCall(bankCode, this, 0), 1)

    /** Registers a bank account for bank pay (account type "03"); fails with CspRegisterBankException. */
    fun RegisterBankAccountCall(
        accountNum: String?,
        branchCode: String?,
        depositType: String?,
        bankCode: String,
        accountName: String,
        inputInformation: CSPAccountInstantInputInformationQueryResultDto,
        delegate: CSPAccountBankPayDelegate
    ): CallableSingle<CSPAccountRegisterResultDto> = CallableSingle(
        BankAccountRegisterCall(this, accountNum, branchCode, depositType, bankCode, accountName, inputInformation, delegate), 1)

    companion object {
        // Shared nullable instance that stays null until some caller assigns it.
        var instance: ApiClient? = null

        // Joins the result's status code, error message, development message and more-info into
        // one line. For example, with apiName "register" the line begins "API: register,
        // resultDto.statusCode: ", followed by the code.
        @JvmStatic fun describeApiError(apiName: String, resultDto: CSPResultDtoBase): String {
            return StringBuilder().apply {
                append("API: ").append(apiName)
                append(", resultDto.statusCode: ").append(resultDto.statusCode)
                append(", resultDto.errorMessage: ").append(resultDto.errorMessage)
                append(", resultDto.developmentMessage: ").append(resultDto.developmentMessage)
                append(" resultDto.moreInfo: ").append(resultDto.moreInfo)
            }.toString()
        }
    }
}
