/*
 * Starts the system location-source settings screen from the activity; no result is read back.
 */
package uh

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system's location settings over the given activity.
 */
fun openLocationSettings(activity: Activity) {
    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}
