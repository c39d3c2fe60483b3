/*
 * Gson model for a currency, price, discount flag and quantity cap; only currency is nullable, so
 * a missing key for the others yields 0, 0.0 or false instead of an error.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionRestrictedQuantity(
    @SerializedName("currency")
    val currency: String?,

    @SerializedName("price")
    val price: Double,

    @SerializedName("discountFlag")
    val discountFlag: Boolean,

    @SerializedName("maxQuantity")
    val maxQuantity: Int
)
