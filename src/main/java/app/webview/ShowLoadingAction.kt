/*
 * Wraps the fragment's showLoading call as a no-argument function value.
 */
package app.webview

class ShowLoadingAction(private val fragment: WebFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading()
    }
}
