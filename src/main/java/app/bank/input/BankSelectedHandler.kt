/*
 * Copies a chosen bank's name into the bindable bankName field and its code into bankCode.
 */
package app.bank.input

import app.domain.Bank

class BankSelectedHandler(private val useCase: BankInputViewModel)
    : (Bank) -> Unit {

    override fun invoke(bank: Bank) {
        useCase.run {
            bankName.set(bank.bankName)
            bankCode = bank.bankCode
        }
    }
}
