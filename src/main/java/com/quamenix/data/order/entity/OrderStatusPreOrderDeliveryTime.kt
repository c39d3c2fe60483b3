package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Delivery text for a pre-order: format plus substitutions, all optional and nullable when absent.
 */
data class OrderStatusPreOrderDeliveryTime(
    @JsonFieldName("fromDate") val fromDate: String?,
    @JsonFieldName("format") val format: String?,
    @JsonFieldName("substitutions")
    val substitutions: OrderStatusSubtitutions?
)
