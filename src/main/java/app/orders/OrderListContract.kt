package app.orders

import app.catalogue.ViewStateSource
import app.orderstatus.OrderDetailBusinessModel
import app.orderstatus.OrderStatusItemBusinessModel
import dr.l_2
import gs.Pair
import or.a0_2

/**
 * OrderListContract
 * This interface contains methods required to deal with Order List data
 */
interface OrderListContract: ViewStateSource {

    /**
     * observeMessages
     * This method is to observe messages from Order List contract presenter
     * @return a0_2<Pair<Boolean, String>> - returns the linkage flag and the member id
     */
    fun observeMessages(): a0_2<Pair<Boolean, String>>

    /**
     * observeLoading
     * This method is to observe whether more pages can be loaded
     * @return a0_2<Boolean> - returns Boolean object
     */
    fun observeLoading(): a0_2<Boolean>

    /**
     * observeItems
     * This method is to observe Order List Items from Order List contract presenter
     * @return a0_2<List<OrderStatusItemBusinessModel>> - returns the loaded order items
     */
    fun observeItems(): a0_2<List<OrderStatusItemBusinessModel>>

    /**
     * observeOrder
     * This method is to observe Order Detail from Order List contract presenter
     * @return a0_2<Pair<String, OrderDetailBusinessModel>>
     */
    fun observeOrder(): a0_2<Pair<String, OrderDetailBusinessModel>>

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
     * @return l_2<Throwable> - stream of errors
     */
    fun getErrorConsumer(): l_2<Throwable>

    /**
     * resetAndLoad
     * This method is to reset and Load details from Order List contract presenter
     */
    fun resetAndLoad()
}
