package app.order.repository

import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleResponseErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.order.entity.OrderDetailResult
import com.quamenix.data.order.entity.OrderStatusResult
import dr.r_2
import lw.d_2
import ow.f_2
import ow.s
import ow.t_2
import pr.i_2

class OrderRemoteSourceImpl(
  private val api: OrderApi,
  private val session: RequestContext,
  private val schedulerProvider: SchedulerProvider
) : OrderRemoteSource {

  /**
   * Both flags are always sent as true, so the list asks for HTTP failures and includes
   * pay-at-store orders.
   */
  override fun getOrderList(offset: Int, limit: Int): i_2<SPAResponseT<OrderStatusResult>> =
    api.fetchOrders(session.region, session.locale, offset, limit, true, true).handleResponseErrors(schedulerProvider)

  /**
   * Requests a single order by its number, with the httpFailure flag always sent as true.
   */
  override fun getOrderDetail(orderNo: String): i_2<SPAResponseT<OrderDetailResult>> =
    api.fetchOrderDetail(session.region, session.locale, orderNo, true).handleResponseErrors(schedulerProvider)

  /**
   * Region and locale from the request context fill path segments; the other arguments become
   * query parameters.
   */
  interface OrderApi {
    @f_2("{region}/api/native-app/v5/{locale}/orders")
    fun fetchOrders(
      @s("region") region: String,
      @s("locale") locale: String,
      @t_2("offset") offset: Int,
      @t_2("limit") limit: Int,
      @t_2("httpFailure") httpFailure: Boolean,
      @t_2("includePayAtStore") includePayAtStore: Boolean
    ): r_2<d_2<SPAResponseT<OrderStatusResult>>>

    // Order number is placed directly in the path after the orders segment.
    @f_2("{region}/api/native-app/v5/{locale}/orders/{orderNo}")
    fun fetchOrderDetail(
      @s("region") region: String,
      @s("locale") locale: String,
      @s("orderNo") orderNo: String,
      @t_2("httpFailure") httpFailure: Boolean
    ): r_2<d_2<SPAResponseT<OrderDetailResult>>>
  }
}
