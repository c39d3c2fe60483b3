package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The amount is kept as a String, so callers must parse it themselves.
 */
data class OrderStatusPaymentPrice(
    @field:JsonFieldName("currencyCode")
    val currencyCode: String,
    @field:JsonFieldName("value")
    val value: String
)
