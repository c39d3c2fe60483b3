/*
 * Gathers static helpers that Java calls under this name: the tap check delegates, and the rest
 * wrap connectivity, display size, preferences and Glide.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The app's one tap guard ([ui.DoubleClickGuard]) under the name the payment tabs use, with the
 * network, screen and consent-screen helpers that are called under the same name.
 */
object DoubleClickGuard {

    /**
     * Shares ui.DoubleClickGuard's timestamp, so a tap passed here blocks the next one on any
     * screen for the window.
     */
    @JvmStatic
    fun isDoubleClick(): Boolean = ui.DoubleClickGuard.isDoubleClick()

    /** Whether the active network reaches the internet. */
    @JvmStatic
    fun isConnected(manager: ConnectivityManager?): Boolean {
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Checks only the declared internet capability, not whether the network was validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Throws IllegalArgumentException on null, where BooleanParser.checkNotNull throws
     * NullPointerException.
     */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = requireNotNull(value)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The stored multi-profile flag (kept as text), or [default] when none is stored. */
    @JvmStatic
    fun isMultiProfileEnabled(default: Boolean, preferences: SharedPreferences): Boolean =
        BooleanParser.parseBoolean(preferences.getString("OT_ENABLE_MULTI_PROFILE", default.toString()))

    /**
     * Loads the logo into [view] from [proxyUrl], or from [url] when there is no proxy link;
     * [placeholder] shows while it loads and when it fails. [label] names the screen in the log.
     */
    @JvmStatic
    fun loadImage(placeholder: Int, view: ImageView, proxyUrl: String?, url: String?, label: String) {
        // Only a null proxy link falls back to url.
        val source = proxyUrl ?: url
        android.util.Log.d("DoubleClickGuard", "$label logo: $source")
        // Glide.with(view) ties the load to the lifecycle of the view's screen, and into replaces
        // any earlier load on the same view.
        Glide.with(view).load(source).placeholder(placeholder).error(placeholder).into(view)
    }
}
