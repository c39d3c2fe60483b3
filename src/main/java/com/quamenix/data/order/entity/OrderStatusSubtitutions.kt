package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Values substituted into the delivery format; each may be null.
 */
data class OrderStatusSubtitutions(
    @JsonFieldName("month") val month: String?,
    @JsonFieldName("mini") val mini: String?,
    @JsonFieldName("max") val max: String?
)
