/*
 * A no-argument callback that starts the view model's account-information fetch when invoked.
 */
package app.bank.registration

/**
 * Input submit action class
 */
internal class InputSubmitAction(private val viewModel : BankAccountInputViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.fetchAccountInformation()
    }
}
