/*
 * Ignores the emitted value and calls refresh on the view model's appsFlyerManager.
 */
package app.login

import app.settings.SingletonHolder

class RefreshSessionFunction(
    private val viewModel: LoginViewModel
) : (SingletonHolder) -> Unit {

    override fun invoke(localTimestamp: SingletonHolder) {
        viewModel.appsFlyerManager.refresh()
    }
}
