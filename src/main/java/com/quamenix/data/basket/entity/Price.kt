package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Basket price whose currency is a Currency object, unlike the String in PostBasketPriceSummary.
 */
data class Price(
    @field:JsonFieldName("currency") val currency: Currency,
    @field:JsonFieldName("value") val value: Float
)
