/*
 * Payload inside Basket: a required basket id plus an optional order summary.
 */
package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName

data class BasketResult(
    @SerializedName("basketId")
    val basketId: String,
    @SerializedName("orderSummary")
    val orderSummary: BasketOrderSummary?
)
