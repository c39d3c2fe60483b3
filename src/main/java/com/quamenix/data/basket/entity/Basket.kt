/*
 * Top-level basket response pairing a status string with an optional BasketResult.
 */
package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName

data class Basket(
    @SerializedName("status")
    val status: String?,
    @SerializedName("result")
    val result: BasketResult?
)
