/*
 * Holds the delivery part of an order status as Gson parses it from JSON, with each property bound
 * to the key named in its SerializedName annotation. Every property is nullable, so a key missing
 * from the payload comes back as null.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName

/**
 * The singular trackingUrl and the list trackingUrls are read from separate keys, and neither is
 * filled in from the other. The same holds for deliveryStoreName and storeName.
 */
data class OrderStatusDelivery(
    @SerializedName("deliveryDateFrom")
    val deliveryDateFrom: Long?,

    @SerializedName("deliveryDateTo")
    val deliveryDateTo: Long?,

    @SerializedName("userSelected")
    val userSelected: String?,

    @SerializedName("preOrderDeliveryTimeWording")
    val preOrderDeliveryTimeWording: OrderStatusPreOrderDeliveryTime?,

    @SerializedName("methodType")
    val methodType: String?,

    @SerializedName("optionType")
    val optionType: String?,

    @SerializedName("location")
    val location: String?,

    @SerializedName("unattendedDeliveryType")
    val unattendedDeliveryType: String?,

    @SerializedName("deliveryStoreName")
    val deliveryStoreName: String?,

    @SerializedName("storeName")
    val storeName: String?,

    @SerializedName("shippingCarrier") val shippingCarrier: String?,
    @SerializedName("shippingCarrierWording") val shippingCarrierWording: String?,
    @SerializedName("voucherNo") val voucherNo: List<String>?,
    @SerializedName("trackingUrl") val trackingUrl: String?,
    @SerializedName("trackingUrls") val trackingUrls: List<String>?,

    @SerializedName("storeArrivalDate") val storeArrivalDate: Long?,
    @SerializedName("shipmentDate") val shipmentDate: Long?
)
