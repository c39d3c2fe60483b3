/*
 * Currency described by its code and display symbol, both non-nullable.
 */
package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("code")
    val code: String,
    @SerializedName("symbol")
    val symbol: String
)
