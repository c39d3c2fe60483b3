/*
 * Gson price model: a Double price with optional currency, discount and multibuy flags, a Long
 * discount end value and optional restricted-quantity data.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionPrices(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("price")
    val price: Double,
    @SerializedName("discountFlag")
    val discountFlag: Boolean,
    @SerializedName("discountEndDate")
    val discountEndDate: Long,
    @SerializedName("multibuyFlag")
    val multibuyFlag: Boolean,
    @SerializedName("restrictedQuantity")
    val restrictedQuantity: CollectionRestrictedQuantity?,
)
