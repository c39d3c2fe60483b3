/*
 * Drives OrderListPresenter with a hand-written OrderRepository and synchronous schedulers to
 * check how it lists a page of orders and how it loads single orders. The repository maps each
 * value pushed into pages to one fixed OrderStatusBusinessModel. A test therefore subscribes
 * first, then pushes any page to trigger the listing. Collaborators the tests never reach throw
 * when called, so an unexpected call fails the test.
 */
package app.orders

import app.account2.LinkageContract
import app.action.AppSessionState
import app.order.repository.OrderRepository
import app.orderstatus.DateFilterType
import app.orderstatus.NormalizedOrderStatusData
import app.orderstatus.OrderDetailBusinessModel
import app.orderstatus.OrderStatusBusinessModel
import app.settings.NetworkMonitor
import com.google.gson.Gson
import com.quamenix.data.order.entity.OrderStatusResult
import com.quamenix.data.order.entity.local.OrderStatusCache
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The order list a page of orders gives. */
@RunWith(RobolectricTestRunner::class)
class OrderListPresenterTest {

    /** An order as the server lists it, with the delivery day choice its buyer made. */
    private fun order(no: String, userSelected: String) = Gson().fromJson(
        """{"status":"ORDERED","subStatus":"","statusWording":"","returnableOrderFlag":false,"no":"$no","eReceiptId":"R$no","htmlExistenceFlag":false,
            "integratedOrderNo":"$no","splitType":"NONE","cancelable":true,"createdDateTime":0,"totalAmount":{"currency":{"code":"JPY","symbol":"¥"},"value":4980},
            "isProvisionalOrder":false,"preOrderType":"NONE","delivery":{"methodType":"HOME","userSelected":"$userSelected"}}""",
        NormalizedOrderStatusData::class.java)

    /** The pages the repository loads. */
    private val pages = PublishSubject.create<Pair<OrderStatusResult, OrderStatusCache?>>()

    /**
     * A presenter whose order repository gives [page] for each page loaded and the detail of any order but 0099;
     * nothing else is asked of its parts.
     */
    private fun presenter(page: OrderStatusBusinessModel = OrderStatusBusinessModel(listOf(), null, null)): OrderListPresenter {
        val repository = object : OrderRepository<OrderStatusBusinessModel, OrderDetailBusinessModel> {
            // The emitted pair is ignored; every page pushed yields the page that was passed to
            // presenter.
            override fun observeOrderStatus() = ObservableMap(pages) { page }
            override fun saveOrderStatus(orderStatusCache: OrderStatusCache) = TODO()
            override fun observeErrors() = ObservableHide(PublishSubject.create<Throwable>())
            override fun getOrderDetail(orderNo: String) =
                if (orderNo == "0099") Single.error(IllegalStateException("no order 0099"))
                else Single.just(OrderDetailBusinessModel(orderNo, listOf(), null, null, 1))
            override fun getOrderList(offset: Int) = TODO()
            override fun observeCache() = TODO()
            override fun getCachedOrderStatus() = TODO()
        }
        @Suppress("UNCHECKED_CAST")
        fun <T> unused(type: Class<*>) = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> TODO() } as T
        // Only observeAccountState is answered, with a signed-in value; any other call throws.
        val session = Proxy.newProxyInstance(AppSessionState::class.java.classLoader, arrayOf(AppSessionState::class.java)) { _, method, _ ->
            if (method.name == "observeAccountState") Single.just("signed in") else TODO() } as AppSessionState
        // Trampoline schedulers run work on the calling thread, so results are already recorded
        // when the assertions run.
        return OrderListPresenter(repository, unused(LinkageContract::class.java), session,
            Schedulers.trampoline(), Schedulers.trampoline(), NetworkMonitor(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun anOrderWithAnUnknownDeliveryDayChoiceIsListedWithTheOthers() {
        // Subscribing before onNext matters, because a PublishSubject replays nothing to later
        // subscribers.
        val items = presenter(OrderStatusBusinessModel(listOf(order("0001", "BOTH"), order("0002", "LATER")), null, null)).observeItems().test()
        pages.onNext(Gson().fromJson("{}", OrderStatusResult::class.java) to null)
        // BOTH is expected to map to DATETIME and LATER to NONE, with both orders still listed in
        // input order.
        assertEquals(listOf(DateFilterType.DATETIME, DateFilterType.NONE), items.values().last().map { it.deliveryUserSelectedDateTime })
    }

    @Test
    fun anUnknownOrdersErrorReachesTheErrorsAndTheNextOrderStillArrives() {
        val presenter = presenter()
        val orders = presenter.observeOrder().test()
        val errors = presenter.getErrorConsumer().test()
        // 0099 fails in the repository. The presenter must route that error to its error consumer
        // rather than end the order stream, or 0003 below would never arrive.
        presenter.loadOrder("0099")
        presenter.loadOrder("0003")
        assertEquals(listOf("no order 0099"), errors.values().map { it.message })
        orders.assertNoErrors()
        // Each order emission is a pair whose second part carries the order number.
        assertEquals(listOf("0003"), orders.values().map { it.second.no })
    }
}
