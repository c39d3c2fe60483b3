/*
 * Exposes the region store and decides which Uris must be loaded again after login.
 */
package prefs

import android.net.Uri
import app.action.RegionStore
import region.RegionConfig

/** The app's region store, as App sets it at start ([RegionConfig]). */
val regionPreferences: RegionStore
    get() = RegionConfig.regionPreferences

/** Member pages and the cart show the member's own data, so they are loaded again once the user has logged in. */
fun Uri.shouldReloadAfterLogin(): Boolean {
    // A Uri with no path never reloads; "/member/orders" or "/shop/cart/" match because the test
    // looks anywhere in the path.
    val path = path ?: return false
    return path.contains("/member/") || path.contains("/cart/")
}
