// Stands for the helper (merged into androidx.window.layout as d_2) that tells whether a web link can open in a
// browser tab: a(activity) is true when an installed browser offers the Custom Tabs service.
package androidx.window.layout

import android.app.Activity
import android.content.Intent

object d_2 {
    @JvmStatic fun a(activity: Activity): Boolean =
        activity.packageManager.queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0).isNotEmpty()
}
