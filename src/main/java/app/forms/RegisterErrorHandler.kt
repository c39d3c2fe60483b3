/*
 * Ends loading and emits a registration exception carrying the message resource that
 * ErrorViewModel maps from the throwable.
 */
package app.forms

import app.events.RegistrationException
import app.payment2.ErrorViewModel

internal class RegisterErrorHandler(private val viewModel: RegisterCardViewModel) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.loading.set(false)
        // The error code is mapped by ErrorViewModel.errorMessageRes.
        viewModel.emitError(RegistrationException(ErrorViewModel.errorMessageRes(error)))
    }
}
