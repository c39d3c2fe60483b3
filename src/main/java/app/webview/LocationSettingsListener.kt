/*
 * When the permission dialog is cancelled, opens the system location settings screen with request
 * code 1; dismissal and completion do nothing.
 */
package app.webview

import android.content.Intent
import android.provider.Settings
import app.permission.PermissionFragment

class LocationSettingsListener(
    private val webFragment: WebFragment
) : PermissionFragment.PermissionDismissListener {
    override fun onDismiss() {
    }

    override fun onDismissCancelled() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        webFragment.startActivityForResult(intent, 1, null)
    }

    override fun onDismissCompleted() { /* NO OP */
    }
}
