package settings

import app.order.cache.PreviousOrderStatusCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quamenix.data.order.entity.OrderStatusResult
import com.quamenix.data.order.entity.local.OrderStatusCache

object AppSettings {

    /**
     * The order-status page as the cache stores it. The cache classes hold the same fields under the same
     * names, so each order is moved over by name; a new cache row (id 0) is made.
     */
    @JvmStatic
    fun toOrderStatusCache(result: OrderStatusResult): OrderStatusCache {
        val gson = Gson()
        val type = object : TypeToken<List<PreviousOrderStatusCache>>() {}.type
        return OrderStatusCache(orders = gson.fromJson(gson.toJson(result.orders), type))
    }
}
