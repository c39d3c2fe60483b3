/*
 * Presents a paged order list, one order's detail and the account linkage state through
 * PublishSubjects. observeItems subscribes to the repository's order status stream and adds each
 * emitted page to the shared PagingState. It then emits the whole list and a more-pages flag.
 * loadPage and loadNextPage only trigger repository fetches, and their results come back through
 * that stream. resetAndLoad clears the state and requests page 1 only for a linked account.
 */
package app.orders

import app.account2.LinkageContract
import app.action.AppSessionState
import app.catalogue.NetworkBoundPresenter
import app.order.repository.OrderRepository
import app.orderstatus.DateFilterType
import app.orderstatus.ConvenienceStore
import app.orderstatus.DeliveryLocation
import app.orderstatus.DeliveryType
import app.orderstatus.OrderDetailBusinessModel
import app.orderstatus.OrderPickupStatus
import app.orderstatus.OrderStatus
import app.orderstatus.OrderStatusBusinessModel
import app.orderstatus.NormalizedOrderStatusData as OrderStatusEntry
import app.orderstatus.OrderStatusItemBusinessModel
import app.orderstatus.PaymentMethod
import app.response.PageInfo
import app.settings.NetworkMonitor
import app.storelist.model.MemberBusinessModel
import el.asObservable
import app.oblanex.notNullOrEmpty
import tp.sameItems
import io.reactivex.rxkotlin.addTo
import member.MemberInfo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.subjects.PublishSubject

/**
 * Presenter for OrderListContract
 *
 */
class OrderListPresenter(
        private val orderRepository: OrderRepository<OrderStatusBusinessModel, OrderDetailBusinessModel>,
        private val accountDataManager: LinkageContract<MemberBusinessModel, MemberInfo>,
        private val accountPreferencesDataManager: AppSessionState,
        subscribeOnScheduler: Scheduler,
        observeOnScheduler: Scheduler,
        networkStateObserver: NetworkMonitor
) : NetworkBoundPresenter(
        subscribeOnScheduler,
        observeOnScheduler,
        networkStateObserver
), app.orders.OrderListContract {

    /**
     * Holds state across pages: the mapped items, the raw entries used to decide whether more
     * pages exist, and the latest pagination.
     */
    private class PagingState {
        var pageInfo: PageInfo? = null
        val items = arrayListOf< OrderStatusItemBusinessModel >()
        val pendingItems = arrayListOf<OrderStatusEntry>()
    }

    /**
     * These are PublishSubjects with no replay, so a subscriber sees only events sent after it
     * subscribes.
     */
    private val messageSubject = PublishSubject.create<Pair<Boolean, String>> ()
    private val orderItemsSubject = PublishSubject.create<List< OrderStatusItemBusinessModel >>()
    private val orderSubject = PublishSubject.create<Pair<String, OrderDetailBusinessModel>> ()
    private val loadingSubject2 = PublishSubject.create<Boolean> ()
    private val orderErrorSubject = PublishSubject.create<Throwable> ()
    private val pagingState = PagingState()

    override fun observeMessages(): ObservableHide<Pair<Boolean, String>> {
        return asObservable(messageSubject, messageSubject)
    }

    override fun observeLoading(): ObservableHide<Boolean> {
        return asObservable(loadingSubject2, loadingSubject2)
    }

    /**
     * The linkage state is refreshed first, and the list is reloaded from resetAndLoad once that
     * finishes.
     */
    override fun refresh() {
        val linkageState = accountDataManager
                .fetchLinkageState(true, true)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
        // Complete the fetch linkage operation regardless of its result,
        // then reload the list
        linkageState.onErrorComplete().subscribeBy { resetAndLoad() }.addTo(disposables)
    }

    /**
     * Each call adds another subscription that appends into the same pagingState.
     */
    override fun observeItems(): ObservableHide<List<OrderStatusItemBusinessModel>> {
        val orderStatus = orderRepository.observeOrderStatus()
            .observeOn(observeScheduler)
            .subscribeOn(subscribeScheduler)

        orderStatus.subscribeBy { pair ->
            val items = pair.previousOrders?.take(5)
            // This is the shared list itself, so each page is appended to it rather than replacing
            // it. An unknown status or sub-status maps to UNDEFINED. The optional fields (method
            // type, payment type, location) stay null when absent and become UNDEFINED only when
            // present but unmatched. paymentPaid and the deadline read only the first payment. The
            // deadline falls back to the pay-at-store deadline.
            val orders = pagingState.items
            //add orders ( here the previousOrders will be added)
            pair.orders.forEach { order ->
                orders.add(OrderStatusItemBusinessModel(
                        no = order.no,
                        status = OrderStatus.values().firstOrNull { it.apiVal ==  order.status} ?: OrderStatus.UNDEFINED,
                        orderSubStatus = OrderPickupStatus.values().firstOrNull { it.apiVal == order.subStatus } ?: OrderPickupStatus.UNDEFINED,
                        methodType = order.delivery?.methodType?.let { methodType ->
                            DeliveryType.values().firstOrNull { it.apiVal == methodType } ?: DeliveryType.UNDEFINED },
                        paymentPaid = order.payment?.getOrNull(0)?.paidFlag ?: false,
                        paymentType = order.payment?.getOrNull(0)?.type?.let { type ->
                            PaymentMethod.values().firstOrNull { it.apiVal == type } ?: PaymentMethod.UNDEFINED },
                        location = order.delivery?.location?.notNullOrEmpty()?.let { location ->
                            ConvenienceStore.values().firstOrNull { it.apiVal == location } ?: ConvenienceStore.UNDEFINED },
                        imageUrl = order.image,
                        deliveryDateFrom =  order.delivery?.deliveryDateFrom,
                        deliveryDateTo =  order.delivery?.deliveryDateTo,
                        deliveryUserSelectedDateTime = order.delivery?.userSelected?.let {
                            // An unknown userSelected value falls back to NONE, as the other
                            // enums fall back to UNDEFINED.
                            DateFilterType.values().firstOrNull { dateFilterType ->
                                dateFilterType.apiVal == it }
                                ?: DateFilterType.NONE
                        },
                        showDeliveryStatusBar = order.showDeliveryStatusBar,
                        unattendedDeliveryType = order.delivery
                                ?.unattendedDeliveryType?.let { unattendedDeliveryType ->
                            DeliveryLocation.values().firstOrNull { deliveryLocation ->
                                deliveryLocation.apiVal == unattendedDeliveryType }
                                    ?: DeliveryLocation.UNDEFINED },
                        totalItems = order.totalItems?.toInt(),
                        totalAmount = order.totalAmount.value.toDouble(),
                        currencyCode = order.totalAmount.currency.code,
                        deliveryStoreName =  when (order
                                .delivery?.deliveryStoreName.isNullOrEmpty()) {
                            // A null or empty deliveryStoreName falls back to storeName. For
                            // example, "" and "A" give "A".
                            true -> order.delivery?.storeName
                            else -> {
                                order.delivery?.deliveryStoreName
                            }
                        },
                        deliveryLocation = order.delivery?.location,
                        storeName = order.delivery?.storeName,
                        deadline = order.payment?.getOrNull(0)?.expiryDatetime ?: order.payAtStore?.deadline,
                        payAtStore = order.payAtStore?.store?.name,
                        orderNumber = order.no,
                        isProvisional = order.isProvisionalOrder,
                        returnableOrderFlag = order.returnableOrderFlag,
                        returnExistenceFlag = order.returnExistenceFlag,
                        returnDueDate = order.returnDueDate
                ))


            }
            //pagingState.pendingItems will have raw subset of completed order
            pagingState.pageInfo = pair.pagination
            var hasMoreItems = false
            val pendingItems = pagingState.pendingItems
            // Raw entries from every page loaded so far are compared, not just the current page.
            pendingItems.addAll(pair.orders)
            if (items == null) {
                // With no previous orders, more pages exist only if any entries have been loaded.
                hasMoreItems = pendingItems.isNotEmpty()
            } else {
                if (items.size < 5) {
                    // With fewer than five previous orders, a size mismatch alone means more
                    // pages. For example, 3 versus 4 is true without calling sameItems, while 3
                    // versus 3 depends on sameItems.
                    hasMoreItems = pendingItems.size != items.size || !sameItems(items, pendingItems)
                } else {
                    // With exactly five previous orders, sizes are not compared and only sameItems
                    // decides.
                    hasMoreItems = !sameItems(items, pendingItems)
                }
            }

            // The same mutable list instance is emitted each time, and later pages and
            // resetAndLoad change it afterwards.
            orderItemsSubject.onNext(pagingState.items)
            // The flag is sent after the items, so observers of both get the list first.
            loadingSubject2.onNext(hasMoreItems)
        }.addTo(disposables)
        return asObservable(orderItemsSubject, orderItemsSubject)
    }

    /**
     * Nothing happens until a page has arrived and set pageInfo.
     */
    override fun loadNextPage() {
        val pageInfo = pagingState.pageInfo
        if (pageInfo != null) {
            val total = pageInfo.total
            val offset = pageInfo.offset
            val count = pageInfo.count
            // Another page is requested only while total exceeds count times offset. For example,
            // total 45 and count 20 at offset 2 give 45 > 40, so page 3 loads. At offset 3, 45 >
            // 60 fails.
            if (total != null && offset != null && count != null && total > count * offset) {
                loadPage(offset + 1)
            }
        }
    }

    /**
     * Repository errors and order-detail errors are merged into one stream.
     */
    override fun getErrorConsumer(): Observable<Throwable> {
        return orderRepository.observeErrors().mergeWith(orderErrorSubject)
    }

    fun loadPage(pageNo: Int) {
        // Errors are swallowed here and the result is not read. The list changes only through the
        // stream handled in observeItems.
        orderRepository.getOrderList(pageNo).onErrorComplete()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe()
                .addTo(disposables)
    }

    override fun loadOrder(orderNumber: String) {
        // zip emits only when both the account state and the detail succeed. Either failure goes
        // to orderErrorSubject.
        Single.zip(
            accountPreferencesDataManager.observeAccountState(),
            orderRepository.getOrderDetail(orderNumber),
            ::Pair
        ).subscribeBy({
            // An error goes to the error consumer, so orderSubject stays open for later details.
            orderErrorSubject.onNext(it)
        }, {
            orderSubject.onNext(it)
        }).addTo(disposables)
    }

    override fun observeOrder(): ObservableHide<Pair<String, OrderDetailBusinessModel>> {
        return asObservable(orderSubject, orderSubject)
    }

    /**
     * All paging state is cleared before loading, so pages from before the reset are not kept.
     */
    override fun resetAndLoad() {
        pagingState.items.clear()
        pagingState.pendingItems.clear()
        pagingState.pageInfo = null

        // The empty list clears the view at once, before the linkage result arrives.
        orderItemsSubject.onNext(listOf())

        // firstOrError takes only the first linkage value. An empty source becomes an error.
        val linkageState = accountDataManager.linkageObservable()
                .firstOrError()
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)

        // Linkage errors are ignored, so the list stays empty and no message is sent.
        linkageState.subscribeBy(
                {},
                { linkageInfo ->
                    messageSubject.onNext(Pair(linkageInfo.isLinked, linkageInfo.memberId))
                    // An unlinked account still gets the message but loads no page.
                    if (linkageInfo.isLinked) {
                        loadPage(1)
                    }
                }).addTo(disposables)
    }
}
