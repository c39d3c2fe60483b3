/*
 * Wraps the fragment's hideLoading call as a no-argument function value.
 */
package app.webview

class HideLoadingAction(private val fragment: WebFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideLoading()
    }
}
