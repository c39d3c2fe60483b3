/*
 * Each call builds a new LoginRedirectHandler bound to the same view model and registers it for
 * the given Uri, so repeated calls register repeatedly.
 */
package app.login

import android.net.Uri
import app.account.LoginRedirectHandler
import app.account.WebBrowserViewModel

/**
 * Registers the membership Uri as a redirect target, handled by LoginRedirectHandler, as
 * WebBrowserViewModel.loadLoginPage does.
 */
class UriLoadHandler(private val viewModel: WebBrowserViewModel) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        viewModel.addRedirectHandler(uri, LoginRedirectHandler(viewModel))
    }
}
