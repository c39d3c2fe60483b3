/*
 * Turns one OrderStatusItemBusinessModel into a display item for the single order-status variant
 * chosen by the integer kind given at construction. The mapper holds no state besides kind.
 * isEditable tests the model's status, sub-status, delivery route, payment type, paid flag and
 * store location against that kind's conditions. buildContent assembles the matching
 * NormalOrderDisplayItem, or NoStatusItem for kind 5, from resource strings and shared format and
 * delivery-stage helpers. Both methods switch on the same kind values 0 to 21, so a change to one
 * kind's meaning has to be made in both; any other kind makes isEditable return true and
 * buildContent return a failure item.
 */
package app.order.display

import android.content.Context
import app.orderstatus.ConvenienceStore
import app.orderstatus.DeliveryType
import app.orderstatus.OrderPickupStatus
import app.orderstatus.OrderStatus
import app.orderstatus.OrderStatusItemBusinessModel
import app.orderstatus.PaymentMethod
import app.settings.JpConfig2 as JpConfig
import app.settings.StoreConfig
import app.settings.StorePickupOrder
import app.settings.UiState
import app.util.AppSettings
import com.dorritor.ja.catalogue.R

/**
 * Builds the order status display for one status variant, selected by [kind].
 */
class OrderStatusMapper(val kind: Int) : OrderDisplay() {
    /**
     * Reads the needed model fields once, then picks one branch by kind, and every branch returns,
     * so the when is the whole result. Each branch loads its status text from resources, formats
     * quantity, total and both order-number forms, and builds a NormalOrderDisplayItem. Branches
     * differ mainly in the date formatter and place source. The address kinds 0, 6, 9 and 16 use
     * the delivery window and the unattended-delivery type. The store kinds use outQuantity as the
     * place, and the convenience-store kinds use storeName.
     */
    override fun buildContent(
        builder: OrderStatusItemBusinessModel,
        context: Context,
        uiState: UiState
    ): OrderDisplayItem {
        // deadline is read only by kinds 3 and 4, where formatDateTime turns it into part of the
        // status text.
        val deadline = builder.deadline
        // Here deliveryType holds the unattended-delivery type and feeds
        // formatUnattendedDeliveryLocation. isEditable reuses the same local name for the payment
        // type, so the two locals are not interchangeable.
        val deliveryType = builder.unattendedDeliveryType
        // outPrice goes only to formatDeliveryDate as its third argument, in the address kinds 0,
        // 6, 9 and 16.
        val outPrice = builder.deliveryUserSelectedDateTime
        // outQuantity is the place source for the store kinds 1, 7, 10, 12, 17 and 20, and kind 12
        // also passes it on as the item's storeName.
        val outQuantity = builder.deliveryStoreName
        // storeName is the place source for the convenience-store kinds 2, 8, 11, 13, 14, 15, 18
        // and 21.
        val storeName = builder.storeName
        // Start of the delivery window. It is paired with deliveryDateTo in formatDeliveryDate and
        // formatDeliveryPlanningDate, and the due-date kinds 12 to 15 do not read it.
        val deliveryDateFrom = builder.deliveryDateFrom
        val deliveryLocation = builder.deliveryLocation
        // Kept raw here and converted per branch with == true, so each branch that shows the bar
        // decides from the model's flag.
        val statusBarFlag = builder.showDeliveryStatusBar
        // End of the delivery window. Kinds 12 to 15 format it alone as the pickup due date, and
        // kind 12 also passes it to AppSettings.formatDate; that call is skipped when the value is
        // null.
        val deliveryDateTo = builder.deliveryDateTo
        // currencyCode and totalAmount are read together, and every branch except 5 and the
        // fallback passes both to formatOrderTotal.
        val currencyCode = builder.currencyCode
        val totalAmount = builder.totalAmount
        val totalItems = builder.totalItems
        // Each numbered branch except 5 formats this value twice, once by
        // formatOrderNumberSecondary and once by formatOrderNumberPrimary, and both calls also
        // take uiState. The fallback branch builds its header from builder.orderNo instead.
        val rawOrderNumber = builder.orderNumber
        // imageUrl is passed unchanged into every NormalOrderDisplayItem, including the fallback.
        val imageUrl = builder.imageUrl
        // The resource strings group the kinds by stage: 0 to 2 order complete, 3 and 4 awaiting
        // payment, 6 to 8 preparing, 9 to 11 shipment confirmed, 12 to 15 arrival, 16 to 18
        // completed, and 19 to 21 cancel or expiry. Within a stage, the kinds follow the route
        // order address, store, convenience store.
        when (kind) {
            // Order complete for a route to an address. The date comes from the delivery window
            // plus outPrice, and the place from the unattended-delivery type.
            0 -> {
                val statusText = context.getString(R.string.text_app_order_status_order_complete_ship_to_address)
                val dateText = formatDeliveryDate(deliveryDateFrom, deliveryDateTo, outPrice, context)
                val placeText = formatUnattendedDeliveryLocation(deliveryType, context)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                // == true yields false for both false and null, so the item receives a plain true
                // or false.
                val statusBarShown = statusBarFlag == true
                // The stage bar, stage and notice warning are derived from the whole model and
                // uiState, not from the locals read above.
                val stageBar = getDeliveryType(builder, uiState)
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                // The first seven arguments are positional, in the order date text, place text,
                // image, quantity, total, status and secondary number; the rest are named.
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Order complete for store pickup. The planning-date formatter takes no outPrice, and
            // the place is built from outQuantity.
            1 -> {
                val statusText = context.getString(R.string.text_app_order_status_order_complete_store_pick_up)
                val dateText = formatDeliveryPlanningDate(deliveryDateFrom, deliveryDateTo, context)
                val placeText = formatPickupStore(context, outQuantity, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                // Only the store kinds 1, 7 and 10 set isTranToStore. It is true unless uiState
                // reports store transfer as disabled.
                val tranToStore = !uiState.isStoreTransferDisabled()
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    isTranToStore = tranToStore,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Order complete for convenience-store pickup. It has the same shape as kind 1, but
            // the place uses storeName and no isTranToStore is passed.
            2 -> {
                val statusText = context.getString(R.string.text_app_order_status_order_complete_cvs_pick_up)
                val dateText = formatDeliveryPlanningDate(deliveryDateFrom, deliveryDateTo, context)
                val placeText = formatPickupStore(context, storeName, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Waiting for a post payment. There is no date, no place and no stage bar, only a
            // status text that carries the payment method name and the deadline.
            3 -> {
                // Only the two PaymentMethod values listed get a name. Any other payment type
                // yields an empty string, which is still substituted into the status text.
                val paymentName = when (builder.paymentType) {
                    PaymentMethod.D_PAY -> context.getString(R.string.text_d_pay)

                    PaymentMethod.PAYPAY -> context.getString(R.string.text_paypay)

                    else -> ""
                }
                // The resource is formatted with two arguments in this order: the payment name
                // first, then the formatted deadline.
                val statusText = context.getString(
                    R.string.text_app_order_status_waiting_for_post_payment,
                    paymentName,
                    formatDateTime(deadline, context)
                )
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                // An empty date text and a null place leave those slots blank. The bar is forced
                // off, and no stage bar or stage is passed.
                return NormalOrderDisplayItem(
                    "",
                    null,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = false,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Waiting for payment at a store. A generic header replaces the date, and the status
            // text names the deadline and the payAtStore value.
            4 -> {
                // When payAtStore is null, the whole status text becomes an empty string rather
                // than a template with a missing argument. Otherwise the formatted deadline is the
                // first format argument and payAtStore the second.
                val statusText =
                    builder.payAtStore?.let { payAtStore ->
                        context.getString(
                            R.string.text_app_order_status_waiting_for_payment_pay_in_store,
                            formatDateTime(
                                deadline,
                                context
                            ),
                            payAtStore
                        )
                    } ?: ""
                // The generic waiting-for-payment text goes into the first positional slot, where
                // the delivery kinds put their date.
                val headerText = context.getString(R.string.text_app_order_status_waiting_for_payment)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    headerText, null, imageUrl, quantityText, totalText, statusText, secondaryNumber,
                    showDeliveryStatusBar = false,
                    deliveryNoticeWarning = noticeWarning, orderNumber = primaryNumber
                )
            }

            // Returns the NoStatusItem object without reading any field. isEditable matches this
            // kind on builder.isProvisional alone.
            5 -> {
                return NoStatusItem
            }

            // Preparing an order for a route to an address. It has the same shape and helpers as
            // kind 0, with a different status resource.
            6 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_preparing_order_ship_to_address)
                val dateText = formatDeliveryDate(deliveryDateFrom, deliveryDateTo, outPrice, context)
                val placeText = formatUnattendedDeliveryLocation(deliveryType, context)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Preparing a store-pickup order. It mirrors kind 1: the planning date, the place from
            // outQuantity, and isTranToStore.
            7 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_preparing_order_store_pick_up_order_pick)
                val dateText = formatDeliveryPlanningDate(deliveryDateFrom, deliveryDateTo, context)
                val placeText = formatPickupStore(context, outQuantity, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                // Same rule as in kind 1: true unless uiState reports store transfer as disabled.
                val tranToStore = !uiState.isStoreTransferDisabled()
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    isTranToStore = tranToStore,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Preparing a convenience-store pickup. It mirrors kind 2, with the place from
            // storeName and no isTranToStore.
            8 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_preparing_order_cvs_pick_up)
                val dateText = formatDeliveryPlanningDate(deliveryDateFrom, deliveryDateTo, context)
                val placeText = formatPickupStore(context, storeName, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Shipment confirmed for a route to an address. It has the same shape as kinds 0 and
            // 6.
            9 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_shipment_confirmed_ship_to_address)
                val dateText = formatDeliveryDate(deliveryDateFrom, deliveryDateTo, outPrice, context)
                val placeText = formatUnattendedDeliveryLocation(deliveryType, context)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Shipment confirmed for store pickup. It mirrors kinds 1 and 7, including
            // isTranToStore.
            10 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_shipment_confirmed_store_pick_up_order_pick)
                val dateText = formatDeliveryPlanningDate(deliveryDateFrom, deliveryDateTo, context)
                val placeText = formatPickupStore(context, outQuantity, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                // Same store-transfer rule as kinds 1 and 7.
                val tranToStore = !uiState.isStoreTransferDisabled()
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    isTranToStore = tranToStore,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Shipment confirmed for convenience-store pickup. It mirrors kinds 2 and 8.
            11 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_shipment_confirmed_cvs_pick_up)
                val dateText = formatDeliveryPlanningDate(deliveryDateFrom, deliveryDateTo, context)
                val placeText = formatPickupStore(context, storeName, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Arrival at the store for store pickup. The date is the pickup due date, and only
            // this branch fills the extra pickup fields on the item.
            12 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_arrival_at_store_store_pick_up)
                // formatPickupDueDate takes only the window end, so deliveryDateFrom plays no part
                // in kinds 12 to 15.
                val dateText = formatPickupDueDate(deliveryDateTo, context)
                val placeText = formatPickupStore(context, outQuantity, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                // isStorePickup is true when uiState is any of StorePickupOrder, StoreConfig or
                // JpConfig, the alias of JpConfig2. useShortenOrder is true only for StoreConfig.
                // pickupDeadline is null when deliveryDateTo is null, and storeName repeats
                // outQuantity.
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber,
                    isStorePickup = (uiState is StorePickupOrder || uiState is StoreConfig || uiState is JpConfig),
                    useShortenOrder = (uiState is StoreConfig),
                    orderNo = builder.orderNo,
                    pickupDeadline = deliveryDateTo?.let { AppSettings.formatDate(it) },
                    storeName = outQuantity,
                    totalItems = totalItems
                )
            }

            // Arrival at a convenience store. Kinds 13, 14 and 15 differ only in their status
            // resource and in the single ConvenienceStore value that isEditable requires for each.
            // None of the three passes the extra pickup fields that kind 12 sets.
            13 -> {
                val statusText = context.getString(R.string.text_app_order_status_arrival_at_store_sej)
                val dateText = formatPickupDueDate(deliveryDateTo, context)
                val placeText = formatPickupStore(context, storeName, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Same shape as kind 13: the due date, the place from storeName, and the status
            // resource for its own store value.
            14 -> {
                val statusText = context.getString(R.string.text_app_order_status_arrival_at_store_lawson)
                val dateText = formatPickupDueDate(deliveryDateTo, context)
                val placeText = formatPickupStore(context, storeName, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Same shape as kinds 13 and 14, with its own status resource.
            15 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_arrival_at_store_family_mart)
                val dateText = formatPickupDueDate(deliveryDateTo, context)
                val placeText = formatPickupStore(context, storeName, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Delivery completed for a route to an address. It has the same shape as kinds 0, 6
            // and 9.
            16 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_delivery_complited_ship_to_address)
                val dateText = formatDeliveryDate(deliveryDateFrom, deliveryDateTo, outPrice, context)
                val placeText = formatUnattendedDeliveryLocation(deliveryType, context)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Pickup completed for store pickup. It reuses the planning-date formatter, not the
            // due date, and it does not set isTranToStore, unlike kinds 1, 7 and 10.
            17 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_pick_up_completed_store_pick_up_order_pick)
                val dateText = formatDeliveryPlanningDate(deliveryDateFrom, deliveryDateTo, context)
                val placeText = formatPickupStore(context, outQuantity, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Pickup completed for convenience-store pickup. It has the same shape as kind 17,
            // with the place from storeName.
            18 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_pick_up_completed_cvs_pick_up)
                val dateText = formatDeliveryPlanningDate(deliveryDateFrom, deliveryDateTo, context)
                val placeText = formatPickupStore(context, storeName, deliveryLocation)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val statusBarShown = statusBarFlag == true
                val stageBar = getDeliveryType(
                    builder,
                    uiState
                )
                val stage = getDeliveryStage(
                    builder,
                    uiState
                )
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    dateText,
                    placeText,
                    imageUrl,
                    quantityText,
                    totalText,
                    statusText,
                    secondaryNumber,
                    showDeliveryStatusBar = statusBarShown,
                    deliveryStageBar = stageBar,
                    deliveryStage = stage,
                    deliveryNoticeWarning = noticeWarning,
                    orderNumber = primaryNumber
                )
            }

            // Order cancelled. The header slot holds the canceled text, the place is null, the bar
            // is forced off, and no stage bar or stage is passed.
            19 -> {
                val statusText = context.getString(R.string.text_app_order_status_order_cancel)
                val headerText = context.getString(R.string.text_order_status_canceled)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    headerText, null, imageUrl, quantityText, totalText, statusText, secondaryNumber,
                    showDeliveryStatusBar = false,
                    deliveryNoticeWarning = noticeWarning, orderNumber = primaryNumber
                )
            }

            // Pickup term expired for a store order. It uses the same status text as kind 21 and
            // the canceled header, but the place comes from outQuantity.
            20 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_receivable_term_expired)
                val placeText = formatPickupStore(context, outQuantity, deliveryLocation)
                val headerText = context.getString(R.string.text_order_status_canceled)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    headerText, placeText, imageUrl, quantityText, totalText, statusText, secondaryNumber,
                    showDeliveryStatusBar = false,
                    deliveryNoticeWarning = noticeWarning, orderNumber = primaryNumber
                )
            }

            // Pickup term expired for a convenience-store order. It matches kind 20 except that
            // the place comes from storeName.
            21 -> {
                val statusText =
                    context.getString(R.string.text_app_order_status_receivable_term_expired)
                val placeText = formatPickupStore(context, storeName, deliveryLocation)
                val headerText = context.getString(R.string.text_order_status_canceled)
                val quantityText = formatOrderQuantity(totalItems, context)
                val totalText = formatOrderTotal(totalAmount, currencyCode, context)
                val secondaryNumber = formatOrderNumberSecondary(rawOrderNumber, uiState)
                val noticeWarning = shouldShowDeliveryNotice(
                    builder,
                    uiState
                )
                val primaryNumber = formatOrderNumberPrimary(
                    rawOrderNumber,
                    uiState
                )
                return NormalOrderDisplayItem(
                    headerText, placeText, imageUrl, quantityText, totalText, statusText, secondaryNumber,
                    showDeliveryStatusBar = false,
                    deliveryNoticeWarning = noticeWarning, orderNumber = primaryNumber
                )
            }

            else -> {
                // Reached for any kind outside 0 to 21. The header joins the order-id label, the
                // colon symbol, a space and builder.orderNo; with an orderNo of 12345 it ends in a
                // space followed by 12345. Place, quantity and total are empty strings, the status
                // is the failed-to-get-information text, and no notice warning or primary number
                // is passed.
                return context.getString(R.string.text_app_order_status_failed_get_order_information)
                    .let { statusText ->
                        NormalOrderDisplayItem(
                            context.getString(R.string.text_orderid) +
                                    context.getString(R.string.text_symbol_colon) +
                                    " " +
                                    builder.orderNo, "", imageUrl, "", "", statusText,
                            formatOrderNumberSecondary(rawOrderNumber, uiState),
                            showDeliveryStatusBar = false
                        )
                    }
            }
        }
    }

    /**
     * Returns whether [builder] is in the order state handled by this [kind].
     */
    override fun isEditable(builder: OrderStatusItemBusinessModel): Boolean {
        // Reads the model once. In this method outPrice holds paymentPaid and deliveryType holds
        // paymentType, which differs from the same local names in buildContent.
        val location = builder.location
        // paymentPaid is used directly and negated in the conditions below, so it acts as the paid
        // flag that splits the payment kinds.
        val outPrice = builder.paymentPaid
        val deliveryType = builder.paymentType
        val subStatus = builder.orderSubStatus
        // methodType is the delivery route, compared against the DeliveryType values. Store,
        // convenience-store and address kinds are told apart only by this field.
        val methodType = builder.methodType
        val status = builder.status
        // Each kind is an and-chain of checks on status, sub-status, route, payment and location.
        // The kinds are not mutually exclusive, so one model can satisfy more than one kind.
        return when (kind) {
            // ORDER_CONFIRMATION on a HOME or MAIL route, and either already paid or paying by COD
            // or PAY_LATER. For example, paymentPaid false with COD gives true, while paymentPaid
            // false with PAY_AT_STORE gives false.
            0 -> {
                status == OrderStatus.ORDER_CONFIRMATION &&
                        listOf(DeliveryType.HOME, DeliveryType.MAIL).contains(
                            methodType
                        ) && (outPrice || listOf(PaymentMethod.COD, PaymentMethod.PAY_LATER).contains(
                    deliveryType
                ))
            }

            // Same payment rule as kind 0, but the route must be STORE.
            1 -> {
                status == OrderStatus.ORDER_CONFIRMATION &&
                        methodType == DeliveryType.STORE &&
                        (outPrice || listOf(PaymentMethod.COD, PaymentMethod.PAY_LATER).contains(
                    deliveryType
                ))
            }

            // Same payment rule as kind 0, but the route must be CVS.
            2 -> {
                status == OrderStatus.ORDER_CONFIRMATION &&
                        methodType == DeliveryType.CVS &&
                        (outPrice || listOf(PaymentMethod.COD, PaymentMethod.PAY_LATER).contains(
                    deliveryType
                ))
            }

            // ORDER_CONFIRMATION or SHIPMENT_PENDING, one of the two payment methods that
            // buildContent names for kind 3, and not yet paid. Once paid, an ORDER_CONFIRMATION
            // order on a HOME, MAIL, STORE or CVS route satisfies kind 0, 1 or 2 instead.
            3 -> {
                listOf(
                    OrderStatus.ORDER_CONFIRMATION,
                    OrderStatus.SHIPMENT_PENDING
                ).contains(status) &&
                        listOf(PaymentMethod.PAYPAY, PaymentMethod.D_PAY).contains(
                        deliveryType
                    ) && !outPrice
            }

            // SHIPMENT_ORDER_WAIT, PAY_AT_STORE and unpaid, with no route check. An unpaid HOME
            // order in this state also satisfies kind 6, so the two kinds overlap.
            4 -> {
                status == OrderStatus.SHIPMENT_ORDER_WAIT &&
                        deliveryType == PaymentMethod.PAY_AT_STORE &&
                        !outPrice
            }

            // Depends on isProvisional alone, with no check of status, route or payment.
            5 -> {
                builder.isProvisional
            }

            // Any of the three listed statuses on a HOME or MAIL route, with no payment or
            // sub-status check.
            6 -> {
                listOf(
                    OrderStatus.SHIPMENT_ORDERED,
                    OrderStatus.SHIPMENT_ORDER_WAIT,
                    OrderStatus.SHIPMENT_PENDING
                ).contains(status) &&
                        listOf(DeliveryType.HOME, DeliveryType.MAIL).contains(
                        methodType
                    )
            }

            // One of the listed statuses, sub-status NONE, and a STORE route.
            7 -> {
                listOf(
                    OrderStatus.SHIPMENT_ORDER,
                    OrderStatus.SHIPMENT_ORDER_WAIT,
                    OrderStatus.SHIPMENT_PENDING
                ).contains(status) &&
                        subStatus == OrderPickupStatus.NONE &&
                        methodType == DeliveryType.STORE
            }

            // The listed statuses on a CVS route, with no sub-status, payment or location check.
            8 -> {
                listOf(
                    OrderStatus.SHIPMENT_ORDERED,
                    OrderStatus.SHIPMENT_ORDER_WAIT,
                    OrderStatus.SHIPMENT_PENDING
                ).contains(status) &&
                        methodType == DeliveryType.CVS
            }

            // SHIPMENT_CONFIRMED on a HOME or MAIL route, with no sub-status check.
            9 -> {
                status == OrderStatus.SHIPMENT_CONFIRMED &&
                        listOf(DeliveryType.HOME, DeliveryType.MAIL).contains(
                            methodType
                        )
            }

            // Either of the two listed statuses, sub-status NONE or ARRIVE_WAIT, and a STORE
            // route.
            10 -> {
                listOf(
                    OrderStatus.SHIPMENT_CONFIRMED,
                    OrderStatus.SHIPMENT_ORDERED
                ).contains(status) &&
                        listOf(
                            OrderPickupStatus.NONE,
                            OrderPickupStatus.ARRIVE_WAIT
                        ).contains(subStatus) &&
                        methodType == DeliveryType.STORE
            }

            // SHIPMENT_CONFIRMED, sub-status NONE or ARRIVE_WAIT, a CVS route, and a location
            // among the three ConvenienceStore values that kinds 13 to 15 check one at a time. A
            // CVS order at any other location satisfies none of kinds 11, 13, 14 or 15.
            11 -> {
                status == OrderStatus.SHIPMENT_CONFIRMED &&
                        listOf(
                            OrderPickupStatus.NONE,
                            OrderPickupStatus.ARRIVE_WAIT
                        ).contains(subStatus) &&
                        methodType == DeliveryType.CVS &&
                        listOf(
                            ConvenienceStore.FAMILY_MART,
                            ConvenienceStore.LAWSON,
                            ConvenienceStore.SEVEN_ELEVEN
                        ).contains(
                            location
                        )
            }

            // SHIPMENT_CONFIRMED with sub-status RECEIVABLE on a STORE route, with no location
            // check.
            12 -> {
                status == OrderStatus.SHIPMENT_CONFIRMED &&
                        subStatus == OrderPickupStatus.RECEIVABLE &&
                        methodType == DeliveryType.STORE
            }

            // The same status and sub-status as kind 12, but on a CVS route and for exactly one
            // ConvenienceStore value. Kinds 14 and 15 repeat this with their own values.
            13 -> {
                status == OrderStatus.SHIPMENT_CONFIRMED &&
                        subStatus == OrderPickupStatus.RECEIVABLE &&
                        methodType == DeliveryType.CVS &&
                        location == ConvenienceStore.SEVEN_ELEVEN
            }

            // Same as kind 13 for a different single ConvenienceStore value.
            14 -> {
                status == OrderStatus.SHIPMENT_CONFIRMED &&
                        subStatus == OrderPickupStatus.RECEIVABLE &&
                        methodType == DeliveryType.CVS &&
                        location == ConvenienceStore.LAWSON
            }

            // Same as kinds 13 and 14 for the third ConvenienceStore value.
            15 -> {
                status == OrderStatus.SHIPMENT_CONFIRMED &&
                        subStatus == OrderPickupStatus.RECEIVABLE &&
                        methodType == DeliveryType.CVS &&
                        location == ConvenienceStore.FAMILY_MART
            }

            // DELIVERY_COMPLETED on a HOME or MAIL route, with no sub-status check.
            16 -> {
                status == OrderStatus.DELIVERY_COMPLETED &&
                        listOf(DeliveryType.HOME, DeliveryType.MAIL).contains(
                            methodType
                        )
            }

            // DELIVERY_COMPLETED with sub-status RECEIVED_COMPLETE on a STORE route.
            17 -> {
                status == OrderStatus.DELIVERY_COMPLETED &&
                        subStatus == OrderPickupStatus.RECEIVED_COMPLETE &&
                        methodType == DeliveryType.STORE
            }

            // DELIVERY_COMPLETED with sub-status RECEIVED_COMPLETE on a CVS route, with no
            // location check.
            18 -> {
                status == OrderStatus.DELIVERY_COMPLETED &&
                        subStatus == OrderPickupStatus.RECEIVED_COMPLETE &&
                        methodType == DeliveryType.CVS
            }

            // Only the status is checked, so a cancelled order satisfies this kind whatever its
            // route, payment or sub-status.
            19 -> {
                status == OrderStatus.ORDER_CANCEL
            }

            // SHIPMENT_CONFIRMED with any of the four returning sub-statuses, whether full or
            // partial, pickup or complete, on a STORE route.
            20 -> {
                status == OrderStatus.SHIPMENT_CONFIRMED &&
                        listOf(
                            OrderPickupStatus.RETURNING_ITEM_PICKUP,
                            OrderPickupStatus.RETURNING_ITEM_COMPLETE,
                            OrderPickupStatus.PARTLY_RETURNING_ITEM_PICKUP,
                            OrderPickupStatus.PARTLY_RETURNING_ITEM_COMPLETE
                        ).contains(subStatus) &&
                        methodType == DeliveryType.STORE
            }

            // The same status and sub-status set as kind 20, but on a CVS route.
            21 -> {
                status == OrderStatus.SHIPMENT_CONFIRMED &&
                        listOf(
                            OrderPickupStatus.RETURNING_ITEM_PICKUP,
                            OrderPickupStatus.RETURNING_ITEM_COMPLETE,
                            OrderPickupStatus.PARTLY_RETURNING_ITEM_PICKUP,
                            OrderPickupStatus.PARTLY_RETURNING_ITEM_COMPLETE
                        ).contains(subStatus) &&
                        methodType == DeliveryType.CVS
            }

            else -> {
                // Any kind outside 0 to 21 accepts every model, which pairs with the failure item
                // that buildContent returns for those same kinds.
                true
            }
        }
    }
}
