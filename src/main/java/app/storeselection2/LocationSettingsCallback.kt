/*
 * Permission-dialog listener that ignores dismiss and completion, and opens the system location
 * settings from the fragment only when the dismissal is cancelled.
 */
package app.storeselection2

import android.content.Intent
import android.provider.Settings
import app.permission.PermissionFragment

class LocationSettingsCallback(
    private val fragment: StoreSelectionFragment
) : PermissionFragment.PermissionDismissListener {
    override fun onDismiss() {
        // no-op
    }

    override fun onDismissCancelled() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        fragment.startActivity(intent)
    }

    override fun onDismissCompleted() {
        // no-op
    }
}
