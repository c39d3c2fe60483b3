/*
 * Contract for fetching one page of order statuses by offset and limit, and one order's details by
 * its number, each as a single-value stream.
 */
package app.order.repository

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.order.entity.OrderDetailResult
import com.quamenix.data.order.entity.OrderStatusResult
import io.reactivex.Single

interface OrderRemoteSource {
  fun getOrderList(offset: Int, limit: Int): Single<SPAResponseT<OrderStatusResult>>
  fun getOrderDetail(orderNo: String): Single<SPAResponseT<OrderDetailResult>>
}
