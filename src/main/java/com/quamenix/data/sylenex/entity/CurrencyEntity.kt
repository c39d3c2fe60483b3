/*
 * Gson model for a currency, with its code and its display symbol.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

data class CurrencyEntity(
    @SerializedName("code") val code: String,
    @SerializedName("symbol") val symbol: String
)
