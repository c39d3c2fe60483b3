package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Delivery details for an order status, read from JSON by field name. Every field is nullable, so
 * any key may be missing. Dates are Long values whose unit is not fixed here. Both trackingUrl and
 * trackingUrls exist, so callers must check each one.
 */
data class OrderStatusDelivery(
    @JsonFieldName("deliveryDateFrom")
    val deliveryDateFrom: Long?,

    @JsonFieldName("deliveryDateTo")
    val deliveryDateTo: Long?,

    @JsonFieldName("userSelected")
    val userSelected: String?,

    @JsonFieldName("preOrderDeliveryTimeWording")
    val preOrderDeliveryTimeWording: OrderStatusPreOrderDeliveryTime?,

    @JsonFieldName("methodType")
    val methodType: String?,

    @JsonFieldName("optionType")
    val optionType: String?,

    @JsonFieldName("location")
    val location: String?,

    @JsonFieldName("unattendedDeliveryType")
    val unattendedDeliveryType: String?,

    @JsonFieldName("deliveryStoreName")
    val deliveryStoreName: String?,

    @JsonFieldName("storeName")
    val storeName: String?,

    @JsonFieldName("shippingCarrier") val shippingCarrier: String?,
    @JsonFieldName("shippingCarrierWording") val shippingCarrierWording: String?,
    @JsonFieldName("voucherNo") val voucherNo: List<String>?,
    @JsonFieldName("trackingUrl") val trackingUrl: String?,
    @JsonFieldName("trackingUrls") val trackingUrls: List<String>?,

    @JsonFieldName("storeArrivalDate") val storeArrivalDate: Long?,
    @JsonFieldName("shipmentDate") val shipmentDate: Long?
)
