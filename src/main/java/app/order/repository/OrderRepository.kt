/*
 * Contract for an order store that turns raw results into the caller's types OrderStatusT and
 * OrderDetailT. getOrderList returns a Completable that carries no data, so page contents must be
 * read from observeOrderStatus or getCachedOrderStatus. Details, by contrast, come back directly
 * from getOrderDetail.
 */
package app.order.repository

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.order.entity.OrderStatusResult
import com.quamenix.data.order.entity.local.OrderStatusCache
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.internal.operators.observable.ObservableMap

interface OrderRepository<OrderStatusT, OrderDetailT> {
  fun observeOrderStatus(): ObservableMap<Pair<OrderStatusResult, OrderStatusCache?>, OrderStatusT>
  fun saveOrderStatus(orderStatusCache: OrderStatusCache)
  fun observeErrors(): ObservableHide<Throwable>
  fun getOrderDetail(orderNo: String): Single<OrderDetailT>
  fun getOrderList(offset: Int): io.reactivex.Completable
  fun observeCache(): io.reactivex.Completable

  fun getCachedOrderStatus(): OrderStatusCache?
}
