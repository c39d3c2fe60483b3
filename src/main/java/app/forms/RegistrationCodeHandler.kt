/*
 * Stores the result's storeDesignatedCode, or an empty string when it is missing, for
 * ActivationDataAction and RegisterSuccessAction to read, then returns the manager's access token
 * single.
 */
package app.forms

import app.payment.Registration
import io.reactivex.SingleSource
import timber.log.Timber

internal class RegistrationCodeHandler(private val viewModel: RegisterCardViewModel) : (Registration) -> SingleSource<String> {

    override fun invoke(result: Registration): SingleSource<String> {
        Timber.d("Registration code = ${result.result?.storeDesignatedCode}")
        viewModel.registrationCode = result.result?.storeDesignatedCode ?: ""
        return viewModel.manager.getAccessToken()
    }
}
