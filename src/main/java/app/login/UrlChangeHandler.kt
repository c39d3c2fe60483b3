/*
 * Clears isLoading rather than isProgressVisible, which RedirectUrlHandler clears, then loads the
 * value's toString() as the login URL.
 */
package app.login

import app.account.WebBrowserViewModel

/**
 * The profile-only path's counterpart of RedirectUrlHandler: loads the address that the profile
 * fetch gives into the web view.
 */
class UrlChangeHandler(private val viewModel: WebBrowserViewModel) : (Any) -> Unit {
    override fun invoke(url: Any) {
        viewModel.isLoading.set(false)
        viewModel.setLoginUrl(url.toString())
    }
}
