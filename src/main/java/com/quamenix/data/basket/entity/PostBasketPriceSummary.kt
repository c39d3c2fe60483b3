/*
 * Gson maps the JSON "currency" and "price" fields onto this immutable data class.
 */
package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName

data class PostBasketPriceSummary(
    @field:SerializedName("currency") val currency: String,
    @field:SerializedName("price") val price: Float
)
