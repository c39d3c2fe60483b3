/*
 * Raises the view model's progress flag whenever it is called; as a Consumer<Disposable> it fits
 * RxJava's doOnSubscribe, and it ignores the disposable it receives.
 */
package app.login

import app.account.WebBrowserViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Shows the progress bar while the login page's address is fetched (RedirectUrlHandler hides it).
 */
class ProgressVisibilityHandler(private val viewModel: WebBrowserViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.isProgressVisible.set(true)
    }
}
