/*
 * Static helpers for data-binding layouts, plus a classifier that tells the app's own links from
 * outside ones by scheme and host.
 */
package app.util

import android.net.Uri
import android.view.View
import tp.formatDate as orderDate

/** Click bindings for the membership and search-result layouts, and which links lead outside the app. */
object AppSettings {

    /** A date from the server's timestamp in seconds, as the order lists show it (yyyy/MM/dd). */
    @JvmStatic
    fun formatDate(seconds: Long): String = seconds.orderDate()

    @JvmStatic
    fun bindClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener removes the previous one.
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        // Does the same as bindClickListener.
        view.setOnClickListener(listener)
    }

    /** The hosts of the shops' own pages, as UriRouter2's web routes register them. */
    private val OWN_HOSTS = setOf(
        "www.shop-one.example", "www.shop-two.example", "www.shop-three.example",
        "prodtest.shop-one.example", "prodtest.shop-two.example", "prodtest.shop-three.example",
        "store-mode.link.example"
    )
    /**
     * It is compared with the lowercased scheme, so it must stay lowercase.
     */
    private const val APP_SCHEME = "exampleapp"

    /**
     * Whether [uri] leads outside the app: anything but the app's own scheme and a web page on
     * one of the shops' own hosts.
     */
    @JvmStatic
    fun isExternalUri(uri: Uri): Boolean {
        // Lowercasing lets HTTPS schemes and mixed-case hosts match; a URI with no scheme, such as
        // a relative path, counts as external.
        val scheme = uri.scheme?.lowercase()
        if (scheme == APP_SCHEME) return false
        if (scheme != "https" && scheme != "http") return true
        // An http or https URI without a host is external too, since null is never in the set.
        return uri.host?.lowercase() !in OWN_HOSTS
    }
}
