/*
 * Wraps startActivity so a missing handler gives false instead of a crash.
 */
package extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

/**
 * Starts [intent]; false when no installed app can handle it, so the caller can fall back.
 */
fun Activity.startActivitySafely(intent: Intent): Boolean =
    try {
        // Only ActivityNotFoundException is caught; others, such as SecurityException, still
        // propagate.
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
