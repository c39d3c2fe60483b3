// Stands in for AndroidX Browser's androidx.browser.customtabs.CustomTabsIntent (not served by Maven Central) under the
// name `customtabs.BrowserTabIntent`: the URL opens through the intent as a plain ACTION_VIEW, as a browser tab would.
package customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Lacks the session extra that the AndroidX builder always adds to its intent.
 */
class BrowserTabIntent private constructor(@JvmField val intent: Intent) {

    /** Opens the URL with this intent. */
    fun launchUrl(context: Context, url: Uri) {
        intent.data = url
        context.startActivity(intent)
    }

    class Builder {
        fun build(): BrowserTabIntent = BrowserTabIntent(Intent(Intent.ACTION_VIEW))
    }
}
