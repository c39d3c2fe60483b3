/*
 * Runs when the registration chain completes. It clears loading, publishes the stored registration
 * code, saves it under the credit card bank type and re-evaluates the register button.
 */
package app.forms

import app.domain.BankType

/**
 * Invoked when registration successful.
 */
internal class RegisterSuccessAction(private val viewModel: RegisterCardViewModel) :
    () -> Unit {

    override fun invoke() {
        // emit result
        viewModel.loading.set(false)
        viewModel.registrationCodeEvent.onNext(viewModel.registrationCode)
        viewModel.manager.saveRegistrationCode(viewModel.registrationCode, BankType.CREDIT_CARD)
        viewModel.updateRegisterEnabled()
    }
}
