package com.quamenix.data.order.entity

import com.quamenix.data.sylenex.entity.PriceEntity
import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key in its SerializedName annotation, so renaming a property
 * leaves the wire format unchanged. Non-null properties such as status, no, totalAmount and
 * createdDateTime are required, while nullable ones like payAtStore, delivery, payment and
 * splitOrders may be absent. The dates returnDueDate and createdDateTime are held as Long numbers,
 * not parsed date objects.
 */
data class OrderStatusOrder(
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("subStatus")
    val subStatus: String,
    @field:SerializedName("statusWording")
    val statusWording: String,
    @field:SerializedName("returnableOrderFlag")
    val returnableOrderFlag: Boolean,
    @field:SerializedName("returnDueDate")
    val returnDueDate: Long?,
    @field:SerializedName("no")
    val no: String,
    @field:SerializedName("eReceiptId")
    val eReceiptId: String,
    @field:SerializedName("htmlExistenceFlag")
    val htmlExistenceFlag: Boolean,
    @field:SerializedName("returnExistenceFlag")
    val returnExistenceFlag: Boolean?,
    @field:SerializedName("integratedOrderNo")
    val integratedOrderNo: String,
    @field:SerializedName("splitType")
    val splitType: String,
    @field:SerializedName("splitOrders")
    val splitOrders: List<String>?,
    @field:SerializedName("cancelable")
    val cancelable: Boolean,
    @field:SerializedName("createdDateTime")
    val createdDateTime: Long,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("active")
    val active: Boolean?,
    @field:SerializedName("totalItems")
    val totalItems: Long?,
    @field:SerializedName("totalAmount")
    val totalAmount: PriceEntity,
    @field:SerializedName("isProvisionalOrder")
    val isProvisionalOrder: Boolean,
    @field:SerializedName("payAtStore")
    val payAtStore: OrderStatusPay?,
    @field:SerializedName("payment")
    val payment: List<OrderStatusPayment>?,
    @field:SerializedName("preOrderType")
    val preOrderType: String,
    @field:SerializedName("delivery")
    val delivery: OrderStatusDelivery?,
    @field:SerializedName("showDeliveryStatusBar")
    val showDeliveryStatusBar: Boolean?
)
