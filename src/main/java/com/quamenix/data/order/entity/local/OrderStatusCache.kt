package com.quamenix.data.order.entity.local

import app.order.cache.PreviousOrderStatusCache
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Stored order status list; id 0 lets ObjectBox assign a new id on put.
 */
@Entity
data class OrderStatusCache(
    @Id var id: Long = 0,
    val orders: List<PreviousOrderStatusCache>
) {
    /**
     * Reusing the id makes a put overwrite the existing row instead of adding one.
     */
    companion object {
        // Keeps the id of the given cache and replaces its orders.
        @JvmStatic
        fun withOrders(cache: OrderStatusCache, orders: List<PreviousOrderStatusCache>): OrderStatusCache =
            OrderStatusCache(id = cache.id, orders = orders)
    }
}
