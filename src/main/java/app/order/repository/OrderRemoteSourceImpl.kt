/*
 * Implements the remote order calls through the Retrofit interface OrderApi. Each call reads
 * region and locale from the RequestContext when it is made and sends fixed true flags. The Single
 * of a raw Response then goes through handleResponseErrors with the scheduler provider, which
 * turns it into a Single of the response body type.
 */
package app.order.repository

import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleResponseErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.order.entity.OrderDetailResult
import com.quamenix.data.order.entity.OrderStatusResult
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class OrderRemoteSourceImpl(
  private val api: OrderApi,
  private val session: RequestContext,
  private val schedulerProvider: SchedulerProvider
) : OrderRemoteSource {

  /**
   * Both flags are sent as true, so the request looks like
   * region/api/native-app/v5/locale/orders?offset=O&limit=L&httpFailure=true&includePayAtStore=true.
   */
  override fun getOrderList(offset: Int, limit: Int): Single<SPAResponseT<OrderStatusResult>> =
    api.fetchOrders(session.region, session.locale, offset, limit, true, true).handleResponseErrors(schedulerProvider)

  override fun getOrderDetail(orderNo: String): Single<SPAResponseT<OrderDetailResult>> =
    api.fetchOrderDetail(session.region, session.locale, orderNo, true).handleResponseErrors(schedulerProvider)

  interface OrderApi {
    // region and locale fill the path, while offset, limit and the two flags go into the query
    // string.
    @GET("{region}/api/native-app/v5/{locale}/orders")
    fun fetchOrders(
      @Path("region") region: String,
      @Path("locale") locale: String,
      @Query("offset") offset: Int,
      @Query("limit") limit: Int,
      @Query("httpFailure") httpFailure: Boolean,
      @Query("includePayAtStore") includePayAtStore: Boolean
    ): Single<Response<SPAResponseT<OrderStatusResult>>>

    @GET("{region}/api/native-app/v5/{locale}/orders/{orderNo}")
    fun fetchOrderDetail(
      @Path("region") region: String,
      @Path("locale") locale: String,
      @Path("orderNo") orderNo: String,
      @Query("httpFailure") httpFailure: Boolean
    ): Single<Response<SPAResponseT<OrderDetailResult>>>
  }
}
