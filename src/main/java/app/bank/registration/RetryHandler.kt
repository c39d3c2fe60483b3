/*
 * Hides the input screen's progress indicator when invoked.
 */
package app.bank.registration

class RetryHandler(private val inputViewModel: BankAccountInputViewModel) : () -> Unit {
    override fun invoke() {
        inputViewModel.hideProgress()
    }
}
