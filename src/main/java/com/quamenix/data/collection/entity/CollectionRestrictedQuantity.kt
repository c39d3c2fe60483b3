package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike currency, price, discountFlag and maxQuantity are non-null and must be present.
 */
data class CollectionRestrictedQuantity(
    @JsonFieldName("currency")
    val currency: String?,

    @JsonFieldName("price")
    val price: Double,

    @JsonFieldName("discountFlag")
    val discountFlag: Boolean,

    @JsonFieldName("maxQuantity")
    val maxQuantity: Int
)
