/*
 * Gson model of a currency as a code string and a symbol string.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("code") val code: String,
    @SerializedName("symbol") val symbol: String
)
