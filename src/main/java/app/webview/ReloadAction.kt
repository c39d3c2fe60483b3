/*
 * Function value that asks the fragment to request camera permission when invoked.
 */
package app.webview

class ReloadAction(private val fragment: WebFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestCameraPermission()
    }
}
