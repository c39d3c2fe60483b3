/*
 * Gson reads the id from either the id or the basketId key and always writes it back as id.
 */
package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName

data class BasketResultV2(
    @SerializedName(value = "id", alternate = ["basketId"])
    val basketId: String,
    @SerializedName("orderSummary")
    val orderSummary: OrderSummary?
)
