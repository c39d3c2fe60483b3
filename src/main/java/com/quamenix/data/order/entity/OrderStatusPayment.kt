package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only type is required; the price, the paid and receipt flags and expiryDatetime are nullable and
 * may be absent for some payment types.
 */
data class OrderStatusPayment(
    @field:JsonFieldName("type")
    val type: String,
    @field:JsonFieldName("authorizationPrice")
    val authorizationPrice: OrderStatusPaymentPrice?,
    @field:JsonFieldName("paidFlag")
    val paidFlag: Boolean?,
    @field:JsonFieldName("receiptFlag")
    val receiptFlag: Boolean?,
    @field:JsonFieldName("expiryDatetime")
    val expiryDatetime: Long?
)
