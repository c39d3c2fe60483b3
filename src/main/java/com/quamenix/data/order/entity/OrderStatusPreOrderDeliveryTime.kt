/*
 * Gson-mapped pre-order delivery time; each field, including the nested substitutions object, may
 * be null.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName

data class OrderStatusPreOrderDeliveryTime(
    @SerializedName("fromDate") val fromDate: String?,
    @SerializedName("format") val format: String?,
    @SerializedName("substitutions")
    val substitutions: OrderStatusSubtitutions?
)
