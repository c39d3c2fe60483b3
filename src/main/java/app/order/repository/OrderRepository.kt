package app.order.repository

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.order.entity.OrderStatusResult
import com.quamenix.data.order.entity.local.OrderStatusCache
import or.a0_2
import or.f0_2
import pr.q_2

/**
 * Repository for order status and detail, generic over the status and detail types produced by the
 * injected converters.
 */
interface OrderRepository<OrderStatusT, OrderDetailT> {
  fun observeOrderStatus(): f0_2<Pair<OrderStatusResult, OrderStatusCache?>, OrderStatusT>
  fun saveOrderStatus(orderStatusCache: OrderStatusCache)
  fun observeErrors(): a0_2<Throwable>
  fun getOrderDetail(orderNo: String): q_2<OrderDetailT>
  fun getOrderList(offset: Int): kr.f_2
  fun observeCache(): kr.c_2

  /**
   * Returns the single stored status cache, or null when nothing has been saved yet.
   */
  fun getCachedOrderStatus(): OrderStatusCache?
}
