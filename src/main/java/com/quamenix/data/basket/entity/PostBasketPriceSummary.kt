package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Price summary posted with a basket; the price is a Float paired with a plain currency string.
 */
data class PostBasketPriceSummary(
    @field:JsonFieldName("currency") val currency: String,
    @field:JsonFieldName("price") val price: Float
)
