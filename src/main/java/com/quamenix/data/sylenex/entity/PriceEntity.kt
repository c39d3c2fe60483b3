package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Amount paired with its currency; value is a Float, not an exact decimal.
 */
data class PriceEntity(
    @field:JsonFieldName("currency")
    val currency: CurrencyEntity,
    @field:JsonFieldName("value")
    val value: Float
)
