package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Price and currency are nullable, while the discount flag and the quantity cap are always
 * present.
 */
data class RestrictedQuantityPrice(
    @JsonFieldName("currency")
    val currency: String?,
    @JsonFieldName("price")
    val price: Float?,
    @JsonFieldName("discountFlag")
    val discountFlag: Boolean,
    @JsonFieldName("maxQuantity")
    val maxQuantity: Int
)
