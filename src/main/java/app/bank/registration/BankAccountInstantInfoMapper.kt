/*
 * Turns an account token into a bank-account registration request by reading the account number,
 * bank and branch codes, the deposit type's CSP code and the holder name from the view model and
 * passing them to the manager.
 */
package app.bank.registration

import io.reactivex.Single
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto

/** Callback bank token */
internal class BankAccountInstantInfoMapper(private val viewModel: BankAccountInputViewModel)
    : (String) -> Single<CSPAccountRegisterResultDto> {
    override fun invoke(accountToken: String): Single<CSPAccountRegisterResultDto> {
        return viewModel.run {
            val accountNumber = this.accountNumber.get()
            val bankCode = this.bankCode
            val branchCode = this.branchCode.get()
            val depositTypeCsp = depositType.get()?.codeCSP
            val accountHolderName = getFullAccountHolderName()
            val instantInfo =
                inputInformation.get() ?: CSPAccountInstantInputInformationQueryResultDto()
            // Throws NullPointerException if bankPayDelegate is null, before any registration call
            // is made.
            val customAccountDelegate = bankPayDelegate!!
            return@run manager.registerBankAccount(
                accountToken,
                accountNumber,
                bankCode,
                branchCode,
                depositTypeCsp,
                accountHolderName,
                instantInfo,
                customAccountDelegate)
        }
    }
}
