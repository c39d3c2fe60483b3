/*
 * Holds a price parsed from JSON as a currency object plus a Float amount.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

data class PriceEntity(
    @field:SerializedName("currency")
    val currency: CurrencyEntity,
    @field:SerializedName("value")
    val value: Float
)
