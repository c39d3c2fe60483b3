/*
 * Maps a bank registration result to a payment-method registration: it builds the registered
 * account record from view-model fields and the result, then registers it as a BANK_ACCOUNT method
 * through the manager.
 */
package app.bank.registration

import app.payment.ActivationData as PaymentMethodRegistration
import app.payment.RegisteredBankAccountInformation
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto

internal class RegisterResultMapper(private val viewModel: BankAccountInputViewModel)
    : (CSPAccountRegisterResultDto) -> Any {

    override fun invoke(registerResultModel: CSPAccountRegisterResultDto): Any {
        viewModel.run {
            val accountNumber = this.accountNumber.get()
            val branchCode = this.branchCode.get()
            // A null or empty typed account number or branch code falls back to the result's
            // values, and a missing or empty deposit code falls back to SAVINGS_ACCOUNT; choosing
            // NONE, whose codeBFF is empty, records SAVINGS_ACCOUNT.
            val paymentBankAccount = RegisteredBankAccountInformation(
                selectedBankName,
                accountNumber.takeIf { !it.isNullOrEmpty() }
                    ?: registerResultModel.accountNum,
                bankCode,
                branchCode.takeIf { !it.isNullOrEmpty() }
                    ?: registerResultModel.branchCode,
                depositType.get()?.codeBFF.takeIf { !it.isNullOrEmpty() }
                    ?: DepositType.SAVINGS.codeBFF,
                getFullAccountHolderName())
            return manager.registerPaymentMethod(
                PaymentMethodRegistration(
                    "BANK_ACCOUNT",
                    registerResultModel.accountMethod,
                    null,
                    paymentBankAccount), true)
        }
    }
}
