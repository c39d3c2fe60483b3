package app.orders

import app.catalogue.ViewStateSource
import app.orderstatus.OrderDetailBusinessModel
import app.orderstatus.OrderStatusItemBusinessModel
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableHide

/**
 * OrderListContract
 * This interface contains methods required to deal with Order List data
 */
interface OrderListContract: ViewStateSource {

    /**
     * observeMessages
     * This method is to observe messages from Order List contract presenter
     * @return ObservableHide<Pair<Boolean, String>> - returns the linkage flag and the member id
     */
    fun observeMessages(): ObservableHide<Pair<Boolean, String>>

    /**
     * observeLoading
     * This method is to observe whether more pages can be loaded
     * @return ObservableHide<Boolean> - returns Boolean object
     */
    fun observeLoading(): ObservableHide<Boolean>

    /**
     * observeItems
     * This method is to observe Order List Items from Order List contract presenter
     * @return ObservableHide<List<OrderStatusItemBusinessModel>> - returns the loaded order items
     */
    fun observeItems(): ObservableHide<List<OrderStatusItemBusinessModel>>

    /**
     * observeOrder
     * This method is to observe Order Detail from Order List contract presenter
     * @return ObservableHide<Pair<String, OrderDetailBusinessModel>>
     */
    fun observeOrder(): ObservableHide<Pair<String, OrderDetailBusinessModel>>

    /**
     * refresh
     * This method is to refresh Order List from Order List contract presenter
     */
    fun refresh()

    /**
     * loadNextPage
     * This method is to get next page items from Order List contract presenter
     */
    fun loadNextPage()

    /**
     * loadOrder
     * This method is to load Order from Order List contract presenter
     * @param orderNumber - String Order Number
     */
    fun loadOrder(orderNumber: String)

    /**
     * getErrorConsumer
     * This method is to get the Error Consumer details from Order List contract presenter
     * @return Observable<Throwable> - stream of errors
     */
    fun getErrorConsumer(): Observable<Throwable>

    /**
     * resetAndLoad
     * This method is to reset and Load details from Order List contract presenter
     */
    fun resetAndLoad()
}
