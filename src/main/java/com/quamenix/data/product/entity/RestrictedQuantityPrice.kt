/*
 * Gson-mapped price for a quantity-limited offer: currency, price, discount flag and a maximum
 * quantity.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class RestrictedQuantityPrice(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("discountFlag")
    val discountFlag: Boolean,
    @SerializedName("maxQuantity")
    val maxQuantity: Int
)
