package com.quamenix.data.order.entity

import app.validation.JsonFieldName

/**
 * Product summary in an order; quantity and image may be missing.
 */
data class Products(
    @JsonFieldName("quantity") val quantity: Int?,
    @JsonFieldName("image") val image: String?
)
