/*
 * Turns a login failure into an ErrorInfo emitted through the view model. On EC_TOKEN_EXPIRED it
 * also starts clearing cookies and then logging out, without waiting for that to finish, and sets
 * the recovery action to RE_LOGIN instead of UNDEFINED.
 */
package app.login

import app.catalogue.ErrorInfo
import app.catalogue.ErrorResolver
import io.reactivex.rxkotlin.addTo

class LoginErrorHandler(
    private val viewModel: LoginViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        val connectionState = ErrorResolver.resolve(e, ErrorInfo.ConnectionState.DEFAULT)
        var errorType = ErrorInfo.RecoveryAction.UNDEFINED
        if (connectionState == ErrorInfo.ConnectionState.EC_TOKEN_EXPIRED) {
            val viewModel = viewModel
            viewModel.cookieDataManager.clearCookies()
                .andThen(viewModel.accountPreferencesDataManager.logOut())
                .subscribe().addTo(viewModel.disposables)
            errorType = ErrorInfo.RecoveryAction.RE_LOGIN
        }
        viewModel.emitResult(ErrorInfo(e, connectionState, null, errorType))
    }
}
