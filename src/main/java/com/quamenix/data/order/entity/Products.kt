package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Product summary in an order; quantity and image may be missing.
 */
data class Products(
    @JsonFieldName("quantity") val quantity: Int?,
    @JsonFieldName("image") val image: String?
)
