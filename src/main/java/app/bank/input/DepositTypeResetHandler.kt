/*
 * Emits a Signal on depositTypeSelection whenever called with false; true does nothing.
 */
package app.bank.input

import app.events.Signal

internal class DepositTypeResetHandler(private val useCase: BankInputViewModel)
    : (Boolean) -> Unit {

    override fun invoke(masked: Boolean) {
        if (!masked) {
            useCase.depositTypeSelection.onNext(Signal)
        }
    }
}
