package app.order.mapper

import com.quamenix.data.order.entity.OrderStatusResult
import com.quamenix.data.order.entity.local.OrderStatusCache
import settings.AppSettings

/** The order-status page as the cache stores it (a new cache row). */
fun OrderStatusResult.toCache(): OrderStatusCache = AppSettings.toOrderStatusCache(this)
