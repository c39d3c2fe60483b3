/*
 * Maps the store-payment JSON object to a nullable store and a deadline kept as a raw Long.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName

data class OrderStatusPay(
    @field:SerializedName("store")
    val store: OrderStatusStore?,
    @field:SerializedName("deadline")
    val deadline: Long?
)
