/*
 * Scheme checks on Uri, all case-insensitive. A Uri with no scheme matches none of them.
 */
package deeplink

import android.net.Uri

/** The app's own link scheme, as in exampleapp://home (the manifest's DeepLinkActivity filter). */
const val APP_SCHEME = "exampleapp"

/** An http or https link (web pages and app links). */
val Uri.isWebScheme: Boolean
    get() = scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)

/** A link in the app's own scheme; its host names the route. */
val Uri.isAppScheme: Boolean
    get() = scheme.equals(APP_SCHEME, ignoreCase = true)

/**
 * A function form of isAppScheme.
 */
fun Uri.isCustomScheme(): Boolean = isAppScheme
