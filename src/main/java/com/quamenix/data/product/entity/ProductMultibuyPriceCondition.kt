package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Quantities are Int while prices are Double; currency alone may be null.
 */
data class ProductMultibuyPriceCondition(

    @field:JsonFieldName("requiredQuantity")
    val requiredQuantity: Int,

    @field:JsonFieldName("requiredPrice")
    val requiredPrice: Double,

    @field:JsonFieldName("price")
    val price: Double,

    @field:JsonFieldName("currency")
    val currency: String?
)
