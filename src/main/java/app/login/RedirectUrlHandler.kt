/*
 * Clears the progress flag first, then hands the Uri's string form to setLoginUrl, so the spinner
 * ends as the address arrives.
 */
package app.login

import android.net.Uri
import app.account.WebBrowserViewModel

/**
 * Loads the login page's address, as the login page's fetch gives it, into the web view.
 */
class RedirectUrlHandler(private val viewModel: WebBrowserViewModel) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        viewModel.isProgressVisible.set(false)
        viewModel.setLoginUrl(uri.toString())
    }
}
