/*
 * Maps one payment entry from JSON by its SerializedName keys; only type is non-nullable, and
 * expiryDatetime stays a raw Long rather than a parsed date.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName

data class OrderStatusPayment(
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("authorizationPrice")
    val authorizationPrice: OrderStatusPaymentPrice?,
    @field:SerializedName("paidFlag")
    val paidFlag: Boolean?,
    @field:SerializedName("receiptFlag")
    val receiptFlag: Boolean?,
    @field:SerializedName("expiryDatetime")
    val expiryDatetime: Long?
)
