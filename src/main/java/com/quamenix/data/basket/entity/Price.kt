/*
 * Gson data class pairing a Currency object with a float amount under "value".
 */
package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName

data class Price(
    @field:SerializedName("currency") val currency: Currency,
    @field:SerializedName("value") val value: Float
)
