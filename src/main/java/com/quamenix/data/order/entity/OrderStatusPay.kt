package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both store and deadline are nullable, so either may be missing.
 */
data class OrderStatusPay(
    @field:JsonFieldName("store")
    val store: OrderStatusStore?,
    @field:JsonFieldName("deadline")
    val deadline: Long?
)
