/*
 * Holds one static helper so that Java click listeners can call it without an instance.
 */
package util

import android.app.Activity

/** Helpers for the screens' hosts, as the click listeners call them. */
object ViewExtensions {
    /** Closes the hosting activity; nothing happens when there is none. */
    @JvmStatic
    fun finishActivity(activity: Activity?) {
        activity?.finish()
    }
}
