/*
 * Callable action that clears the fragment's pending balloon whenever it is invoked.
 */
package app.webview

class HideIxtaVoAction(
    private val fragment: WebFragment
) : () -> Unit {
    override fun invoke() {
        fragment.clearPendingBalloon()
    }
}
