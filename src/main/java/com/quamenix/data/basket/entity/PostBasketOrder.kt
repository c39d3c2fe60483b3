/*
 * Basket order body that pairs an optional order type with an optional price summary.
 */
package com.quamenix.data.basket.entity
import com.google.gson.annotations.SerializedName


data class PostBasketOrder(
        @SerializedName("type")
        val type: BasketOrderType?,
        @SerializedName("price")
        val price: PostBasketPriceSummary?)
