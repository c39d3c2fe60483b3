/*
 * Gson model of an amount: an Int value together with its Currency.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("currency") val currency: Currency,
    @SerializedName("value") val value: Int
)
