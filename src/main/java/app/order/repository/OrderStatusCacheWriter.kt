/*
 * Keeps a single OrderStatusCache row. On an empty store, id 0 makes ObjectBox assign a new id.
 * Otherwise the first stored id is reused, so put overwrites that row.
 */
package app.order.repository

import com.quamenix.data.order.entity.local.OrderStatusCache
import io.objectbox.Box

class OrderStatusCacheWriter(val box: Box<OrderStatusCache>) {

  fun saveCache(orderStatusCache: OrderStatusCache) {
    val empty = box.query().build().find().isEmpty()
    if (empty) {
      orderStatusCache.id = 0L
    } else {
      orderStatusCache.id = box.query().build().find().first().id
    }
    box.put(orderStatusCache)
  }
}
