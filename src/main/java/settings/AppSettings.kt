/*
 * Static helpers callable from Java: an order-status mapper, a deep-link test, a connectivity
 * check, and debug and info logging under one tag.
 */
package settings

import app.order.cache.PreviousOrderStatusCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quamenix.data.order.entity.OrderStatusResult
import com.quamenix.data.order.entity.local.OrderStatusCache
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log

object AppSettings {

    /**
     * The order-status page as the cache stores it. The cache classes hold the same fields under the same
     * names, so each order is moved over by name; a new cache row (id 0) is made.
     */
    @JvmStatic
    fun toOrderStatusCache(result: OrderStatusResult): OrderStatusCache {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the List element type that erasure would lose, so
        // Gson builds PreviousOrderStatusCache objects rather than maps.
        val type = object : TypeToken<List<PreviousOrderStatusCache>>() {}.type
        // Fields are copied by their serialized names.
        return OrderStatusCache(orders = gson.fromJson(gson.toJson(result.orders), type))
    }

    /** A link to one of the app's own screens: any scheme but the web's. */
    @JvmStatic
    fun isDeepLink(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        return scheme != "http" && scheme != "https"
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No connectivity service or no active network gives false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    private const val TAG = "AppSettings"
}
