/*
 * Loads order pages and details from the remote source and wraps each call with withDevicesSingle,
 * passing a loader that rebuilds the same request. A page that succeeds is written to the
 * ObjectBox cache through cacheWriter and pushed to statusSubject. Failures are pushed to
 * errorSubject. The subjects do not replay, so observers must subscribe before getOrderList
 * finishes to see that page.
 */
package app.order.repository

import app.devices.auth.AuthStateSource
import app.order.mapper.toCache
import app.response.Converter
import app.response.withDevicesSingle
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.order.entity.OrderDetailResult
import com.quamenix.data.order.entity.OrderStatusResult
import com.quamenix.data.order.entity.local.OrderStatusCache
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.subjects.PublishSubject

class OrderRepositoryImpl<OrderStatusT, OrderDetailT>(
  private val remoteSource: OrderRemoteSource,
  @JvmField val cacheWriter: OrderStatusCacheWriter,
  private val scheduler: AuthStateSource,
  private val detailFetcher: Converter<OrderDetailT, SPAResponseT<OrderDetailResult>>,
  private val statusFetcher: Converter<OrderStatusT, Pair<OrderStatusResult, OrderStatusCache?>>
) : OrderRepository<OrderStatusT, OrderDetailT> {

  /**
   * A page result is emitted here together with the cache as it was before that page was saved.
   */
  private val statusSubject = PublishSubject.create<Pair<OrderStatusResult, OrderStatusCache?>>()
  private val errorSubject = PublishSubject.create<Throwable>()

  /**
   * statusFetcher converts each emission once for every subscriber.
   */
  override fun observeOrderStatus(): ObservableMap<Pair<OrderStatusResult, OrderStatusCache?>, OrderStatusT> =
    ObservableMap(statusSubject.hide()) { statusFetcher.convert(it) }

  override fun saveOrderStatus(orderStatusCache: OrderStatusCache) = cacheWriter.saveCache(orderStatusCache)

  override fun observeErrors(): ObservableHide<Throwable> = ObservableHide(errorSubject)

  /**
   * The loader calls getOrderDetail again for the same order number, while the first call passes
   * false.
   */
  override fun getOrderDetail(orderNo: String): Single<OrderDetailT> =
    remoteSource.getOrderDetail(orderNo).map { detailFetcher.convert(it) }
      .withDevicesSingle(scheduler, false, loader = { getOrderDetail(orderNo) })

  override fun getOrderList(offset: Int): io.reactivex.Completable {
    val orders = remoteSource.getOrderList(offset, 10)
      .withDevicesSingle(scheduler, true, OrderListLoader(offset, 10))
    // This runs only when the page succeeds with a non-null result. A null result saves nothing
    // and emits nothing, but the Completable still completes.
    val cached = io.reactivex.internal.operators.single.SingleDoOnSuccess(orders) { response ->
      response.result?.let { orderStatusResult ->
        val state = cacheWriter.box.query().build().find().firstOrNull()
        // Later pages are appended to the orders already cached
        val cache = if (offset != 1 && !state?.orders.isNullOrEmpty()) {
          // Any offset other than 1, when the cache already holds orders, keeps those orders ahead
          // of the new page. For example, 10 cached orders plus a page of 10 are saved as 20.
          orderStatusResult.toCache().run {
            copy(orders = buildList {
              addAll(state!!.orders)
              addAll(this@run.orders)
            })
          }
        } else {
          orderStatusResult.toCache()
        }

        cacheWriter.saveCache(cache)
        // state was read before saveCache, so observers receive the previous cache and not the one
        // just written.
        statusSubject.onNext(Pair(orderStatusResult, state))
      }
    }
    // doOnError forwards the failure to errorSubject and still passes it on to the Completable's
    // subscriber.
    val reported = io.reactivex.internal.operators.single.SingleDoOnError(cached) {
      errorSubject.onNext(it)
    }
    return io.reactivex.Completable.fromSingle(reported)
  }

  /**
   * The query runs on subscription and its result is not passed on, so only completion or a query
   * error is signalled.
   */
  override fun observeCache(): io.reactivex.Completable = io.reactivex.Completable.fromAction {
    cacheWriter.box.query().build().find().firstOrNull()
  }

  override fun getCachedOrderStatus() = cacheWriter.box.query().build().find().firstOrNull()

  /**
   * A loader that issues a fresh request for the same offset and limit, with another loader of the
   * same values for its own wrapping.
   */
  private inner class OrderListLoader(private val offset: Int, private val limit: Int) :
    () -> Single<SPAResponseT<OrderStatusResult>> {
    override fun invoke(): Single<SPAResponseT<OrderStatusResult>> =
      remoteSource.getOrderList(offset, limit)
        .withDevicesSingle(scheduler, false, loader = OrderListLoader(offset, limit))
  }
}
