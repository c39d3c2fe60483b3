/*
 * Holds the text, image, links and flags for one order row. NormalOrderCell.bind reads the status
 * bar fields, the button flags and the message fields from it to build the row. Fields marked
 * @JvmField are exposed to Java as plain fields rather than getters.
 */
package app.order.display

/**
 * The secondary constructor always leaves orderStatusEnabled true, orderReturnDetailButtonVisible
 * false, orderReturnDetailUrl null and orderOpenMembershipButtonVisible false. Items built through
 * it therefore never show the return or membership buttons. orderStatusBarNotches is the number of
 * notches the cell shows: with the default 0 a visible bar has all its notches hidden, and 4 on a
 * PICKUP bar shows all four. As a data class, equality and copy cover every field listed here.
 */
data class NormalOrderDisplayItem(
    val mainMessage: String,
    val detailMessage: String? = null,
    val imageUrl: String? = null,
    val totalItems: String,
    val totalAmount: String,
    val statusMessage: String,
    @JvmField val url: String,
    val orderStatusEnabled: Boolean = true,
    val orderStatusBarVisible: Boolean = false,
    val orderStatusBarType: DeliveryType? = null,
    val orderStatusBarNotches: Int = 0,
    val orderReturnDetailButtonVisible: Boolean = false,
    @JvmField val orderReturnDetailUrl: String? = null,
    val orderOpenMembershipButtonVisible: Boolean = false,
    val pickupDetailButtonVisible: Boolean = false,
    @JvmField val orderNo: String? = null,
    @JvmField val pickupWindow: String? = null,
    @JvmField val deliveryStoreName: String? = null,
    @JvmField val totalItemNumber: Int? = null,
    val isTranToStore: Boolean = false,
    val deliveryNoticeWarning: Boolean = false,
    val orderNumber: String? = null,
    val useShortenOrder: Boolean = false,
) : OrderDisplayItem {
    /**
     * The names the order status builders give the fields: the status bar's visibility, type and
     * stage, the store pickup's button, deadline and store, and the raw item count.
     */
    constructor(
        mainMessage: String, detailMessage: String?, imageUrl: String?, quantity: String, totalAmount: String,
        statusMessage: String, url: String, isTranToStore: Boolean = false, showDeliveryStatusBar: Boolean,
        deliveryStageBar: DeliveryType? = null, deliveryStage: Int = 0, deliveryNoticeWarning: Boolean = false,
        orderNumber: String? = null, isStorePickup: Boolean = false, useShortenOrder: Boolean = false,
        orderNo: String? = null, pickupDeadline: String? = null, storeName: String? = null, totalItems: Int? = null
    ) : this(
        mainMessage, detailMessage, imageUrl, quantity, totalAmount, statusMessage, url,
        orderStatusBarVisible = showDeliveryStatusBar, orderStatusBarType = deliveryStageBar,
        orderStatusBarNotches = deliveryStage, pickupDetailButtonVisible = isStorePickup, orderNo = orderNo,
        pickupWindow = pickupDeadline, deliveryStoreName = storeName, totalItemNumber = totalItems,
        isTranToStore = isTranToStore, deliveryNoticeWarning = deliveryNoticeWarning, orderNumber = orderNumber,
        useShortenOrder = useShortenOrder
    )
}
