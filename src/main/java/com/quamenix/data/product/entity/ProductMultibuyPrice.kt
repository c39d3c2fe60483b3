package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * discountFlag is non-nullable, so it is always present; conditions may be null.
 */
data class ProductMultibuyPrice(

    @field:JsonFieldName("discountFlag")
    val discountFlag: Boolean,

    @field:JsonFieldName("conditions")
    val conditions: List<ProductMultibuyPriceCondition>?
)
