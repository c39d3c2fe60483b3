package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Price block; price and discountEndDate are primitives, so they always carry a value even without
 * discounts.
 */
data class CollectionPrices(
    @JsonFieldName("currency")
    val currency: String?,
    @JsonFieldName("price")
    val price: Double,
    @JsonFieldName("discountFlag")
    val discountFlag: Boolean,
    @JsonFieldName("discountEndDate")
    val discountEndDate: Long,
    @JsonFieldName("multibuyFlag")
    val multibuyFlag: Boolean,
    @JsonFieldName("restrictedQuantity")
    val restrictedQuantity: CollectionRestrictedQuantity?,
)
