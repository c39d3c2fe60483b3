package app.order.display

/**
 * Strings shown in the cell; empty totalItems or totalAmount are left out of the detail text
 * rather than shown as blank lines.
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
) : OrderDisplayItem
