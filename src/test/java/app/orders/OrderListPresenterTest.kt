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

    /** A presenter whose order repository gives [page] for each page loaded; nothing else is asked of its parts. */
    private fun presenter(page: OrderStatusBusinessModel): OrderListPresenter {
        val repository = object : OrderRepository<OrderStatusBusinessModel, OrderDetailBusinessModel> {
            override fun observeOrderStatus() = ObservableMap(pages) { page }
            override fun saveOrderStatus(orderStatusCache: OrderStatusCache) = TODO()
            override fun observeErrors() = TODO()
            override fun getOrderDetail(orderNo: String) = TODO()
            override fun getOrderList(offset: Int) = TODO()
            override fun observeCache() = TODO()
            override fun getCachedOrderStatus() = TODO()
        }
        @Suppress("UNCHECKED_CAST")
        fun <T> unused(type: Class<*>) = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> TODO() } as T
        return OrderListPresenter(repository, unused(LinkageContract::class.java), unused(AppSessionState::class.java),
            Schedulers.trampoline(), Schedulers.trampoline(), NetworkMonitor(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun anOrderWithAnUnknownDeliveryDayChoiceIsListedWithTheOthers() {
        val items = presenter(OrderStatusBusinessModel(listOf(order("0001", "BOTH"), order("0002", "LATER")), null, null)).observeItems().test()
        pages.onNext(Gson().fromJson("{}", OrderStatusResult::class.java) to null)
        assertEquals(listOf(DateFilterType.DATETIME, DateFilterType.NONE), items.values().last().map { it.deliveryUserSelectedDateTime })
    }
}
