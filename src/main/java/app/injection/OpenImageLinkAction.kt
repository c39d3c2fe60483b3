/*
 * Opens an Image event's actionUrl. Web URIs open in a browser tab when the d_2.a check on the
 * activity passes. Anything else becomes an ACTION_VIEW intent, which starts only if the package
 * manager resolves an activity for it. Both paths add NO_HISTORY and NEW_TASK.
 */
package app.injection

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.checkout.InAppMessageDisplay
import config.AppSettings
import customtabs.BrowserTabIntent

class OpenImageLinkAction(val clickEvent: InAppMessageDisplay.InAppMessageEvent,
                          val activity: Activity) : () -> Unit {
    override fun invoke() {
        // Throws unless the event is an Image; ImageClickHandler only creates this action for
        // Image events.
        val uri = Uri.parse((clickEvent as InAppMessageDisplay.InAppMessageEvent.Image).actionUrl)
        if (AppSettings.isWebUri(uri) && androidx.window.layout.d_2.a(activity)) {
            BrowserTabIntent.Builder()
                    .build()
                    .apply {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    .launchUrl(activity, uri)

        } else {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // API 33 (TIRAMISU) and up take ResolveInfoFlags, while older releases use the int
            // overload; both paths pass no flags.
            val resolvedActivity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.packageManager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0))
            } else {
                activity.packageManager.resolveActivity(intent, 0)
            }
            intent.let {
                it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Starting an intent that nothing handles would throw ActivityNotFoundException,
                // so when resolution fails nothing happens.
                if (resolvedActivity != null) {
                    activity.startActivity(it)
                }
            }
        }
    }

}
