package com.quamenix.data.order.entity

import app.validation.JsonFieldName

/**
 * The amount is kept as a String, so callers must parse it themselves.
 */
data class OrderStatusPaymentPrice(
    @field:JsonFieldName("currencyCode")
    val currencyCode: String,
    @field:JsonFieldName("value")
    val value: String
)
