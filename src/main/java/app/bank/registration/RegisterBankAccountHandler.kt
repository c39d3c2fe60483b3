/*
 * Starts bank account registration each time it is called with a Disposable.
 */
package app.bank.registration

import io.reactivex.disposables.Disposable

class RegisterBankAccountHandler(private val inputViewModel: BankAccountInputViewModel) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        inputViewModel.registerBankAccount()
    }
}
