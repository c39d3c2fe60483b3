/*
 * Opens this app's system details settings page. Before that, it completes any pending
 * filePathCallback with null and drops it, so no callback is left waiting.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettingsAction(private val fragment: WebFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package-scheme URI carrying this app's package name points the settings screen at
            // this app.
            val uri = Uri.fromParts(
                    "package",
                    requireActivity().packageName, null
            )
            intent.data = uri
            startIntent(intent)
        }
    }
}
