/*
 * When the permission dialog is dismissed, answers the pending WebView geolocation request for the
 * stored origin with the current location setting; the false third argument means the grant is not
 * remembered, so the origin asks again next time.
 */
package app.webview

import android.webkit.GeolocationPermissions
import app.permission.PermissionFragment
import com.dorritor.ja.catalogue.ext.isLocationEnabled

class GeolocationPermissionListener(
    private val callback: GeolocationPermissions.Callback,
    private val origin: String,
    private val webFragment: WebFragment
) : PermissionFragment.PermissionDismissListener {
    override fun onDismiss() {
        val isLocationSettingEnabled = webFragment.isLocationEnabled
        callback.invoke(origin, isLocationSettingEnabled, false)
    }

    override fun onDismissCancelled() { /* NO OP */}

    override fun onDismissCompleted() { /* NO OP */
    }
}
