/*
 * accept ignores the Disposable it receives; every call sets the view model's isLoading to true,
 * even when it already is.
 */
package app.login

import app.account.WebBrowserViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Shows loading while the profile is fetched (UrlChangeHandler hides it).
 */
class LoadingShower(private val viewModel: WebBrowserViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.isLoading.set(true)
    }
}
