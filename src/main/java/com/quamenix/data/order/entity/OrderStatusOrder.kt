package com.quamenix.data.order.entity

import com.quamenix.data.sylenex.entity.PriceEntity
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property is bound to the JSON key in its JsonFieldName annotation, so renaming a property
 * leaves the wire format unchanged. Non-null properties such as status, no, totalAmount and
 * createdDateTime are required, while nullable ones like payAtStore, delivery, payment and
 * splitOrders may be absent. The dates returnDueDate and createdDateTime are held as Long numbers,
 * not parsed date objects.
 */
data class OrderStatusOrder(
    @field:JsonFieldName("status")
    val status: String,
    @field:JsonFieldName("subStatus")
    val subStatus: String,
    @field:JsonFieldName("statusWording")
    val statusWording: String,
    @field:JsonFieldName("returnableOrderFlag")
    val returnableOrderFlag: Boolean,
    @field:JsonFieldName("returnDueDate")
    val returnDueDate: Long?,
    @field:JsonFieldName("no")
    val no: String,
    @field:JsonFieldName("eReceiptId")
    val eReceiptId: String,
    @field:JsonFieldName("htmlExistenceFlag")
    val htmlExistenceFlag: Boolean,
    @field:JsonFieldName("returnExistenceFlag")
    val returnExistenceFlag: Boolean?,
    @field:JsonFieldName("integratedOrderNo")
    val integratedOrderNo: String,
    @field:JsonFieldName("splitType")
    val splitType: String,
    @field:JsonFieldName("splitOrders")
    val splitOrders: List<String>?,
    @field:JsonFieldName("cancelable")
    val cancelable: Boolean,
    @field:JsonFieldName("createdDateTime")
    val createdDateTime: Long,
    @field:JsonFieldName("image")
    val image: String?,
    @field:JsonFieldName("active")
    val active: Boolean?,
    @field:JsonFieldName("totalItems")
    val totalItems: Long?,
    @field:JsonFieldName("totalAmount")
    val totalAmount: PriceEntity,
    @field:JsonFieldName("isProvisionalOrder")
    val isProvisionalOrder: Boolean,
    @field:JsonFieldName("payAtStore")
    val payAtStore: OrderStatusPay?,
    @field:JsonFieldName("payment")
    val payment: List<OrderStatusPayment>?,
    @field:JsonFieldName("preOrderType")
    val preOrderType: String,
    @field:JsonFieldName("delivery")
    val delivery: OrderStatusDelivery?,
    @field:JsonFieldName("showDeliveryStatusBar")
    val showDeliveryStatusBar: Boolean?
)
