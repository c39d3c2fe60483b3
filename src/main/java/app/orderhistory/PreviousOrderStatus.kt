/*
 * Copies a PreviousOrderStatusCache field by field into a NormalizedOrderStatusData. Each nested
 * cache object is rebuilt as its data counterpart: the total amount's price and currency, the
 * pay-at-store details, each payment with its authorization price, and the delivery with its
 * pre-order time wording. Nullable nested parts stay null through ?.let and ?.map. So a cached
 * order with no delivery or no payments gives null there, not an empty object or an empty list.
 * Scalar fields, and lists such as splitOrders and trackingUrls, are passed on as the same
 * references. The result depends only on the cache row; nothing else is read.
 */
package app.orderhistory

import app.order.cache.PreviousOrderStatusCache
import app.orderstatus.CurrencyEntityData
import app.orderstatus.NormalizedOrderStatusData
import app.orderstatus.OrderStatusDeliveryData
import app.orderstatus.OrderStatusPayData
import app.orderstatus.OrderStatusPaymentData
import app.orderstatus.OrderStatusPaymentPriceData
import app.orderstatus.OrderStatusPreOrderDeliveryTimeData
import app.orderstatus.PriceEntityData

/**
 * Turns a cached previous order back into the order data that the order list shows.
 */
fun toPreviousOrderStatus(cache: PreviousOrderStatusCache): NormalizedOrderStatusData =
    NormalizedOrderStatusData(
        status = cache.status,
        subStatus = cache.subStatus,
        statusWording = cache.statusWording,
        returnableOrderFlag = cache.returnableOrderFlag,
        returnDueDate = cache.returnDueDate,
        no = cache.no,
        eReceiptId = cache.eReceiptId,
        htmlExistenceFlag = cache.htmlExistenceFlag,
        returnExistenceFlag = cache.returnExistenceFlag,
        integratedOrderNo = cache.integratedOrderNo,
        splitType = cache.splitType,
        splitOrders = cache.splitOrders,
        cancelable = cache.cancelable,
        createdDateTime = cache.createdDateTime,
        image = cache.image,
        active = cache.active,
        totalItems = cache.totalItems,
        totalAmount = PriceEntityData(
            CurrencyEntityData(cache.totalAmount.currency.code, cache.totalAmount.currency.symbol),
            cache.totalAmount.value
        ),
        isProvisionalOrder = cache.isProvisionalOrder,
        payAtStore = cache.payAtStore?.let { OrderStatusPayData(store = it.store, deadline = it.deadline) },
        payment = cache.payment?.map {
            // Payments are copied in list order. A null authorizationPrice stays null; otherwise
            // its currency code and value become a new OrderStatusPaymentPriceData. The type, the
            // flags and the expiry carry over unchanged.
            OrderStatusPaymentData(
                type = it.type,
                authorizationPrice = it.authorizationPrice?.let { price ->
                    OrderStatusPaymentPriceData(price.currencyCode, price.value)
                },
                paidFlag = it.paidFlag,
                receiptFlag = it.receiptFlag,
                expiryDatetime = it.expiryDatetime
            )
        },
        preOrderType = cache.preOrderType,
        delivery = cache.delivery?.let {
            // Only the outer delivery and its wording are new objects. The wording's fromDate and
            // format go into a new OrderStatusPreOrderDeliveryTimeData, while its substitutions
            // are handed over as the same reference.
            OrderStatusDeliveryData(
                deliveryDateFrom = it.deliveryDateFrom,
                deliveryDateTo = it.deliveryDateTo,
                userSelected = it.userSelected,
                preOrderDeliveryTimeWording = it.preOrderDeliveryTimeWording?.let { wording ->
                    OrderStatusPreOrderDeliveryTimeData(wording.fromDate, wording.format, wording.substitutions)
                },
                methodType = it.methodType,
                optionType = it.optionType,
                location = it.location,
                unattendedDeliveryType = it.unattendedDeliveryType,
                deliveryStoreName = it.deliveryStoreName,
                storeName = it.storeName,
                shippingCarrier = it.shippingCarrier,
                shippingCarrierWording = it.shippingCarrierWording,
                voucherNo = it.voucherNo,
                trackingUrl = it.trackingUrl,
                trackingUrls = it.trackingUrls,
                storeArrivalDate = it.storeArrivalDate,
                shipmentDate = it.shipmentDate
            )
        },
        showDeliveryStatusBar = cache.showDeliveryStatusBar
    )
