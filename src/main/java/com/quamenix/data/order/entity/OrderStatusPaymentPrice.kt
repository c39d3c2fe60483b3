/*
 * Maps an authorization price; value is kept as a String, not a number.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName

data class OrderStatusPaymentPrice(
    @field:SerializedName("currencyCode")
    val currencyCode: String,
    @field:SerializedName("value")
    val value: String
)
