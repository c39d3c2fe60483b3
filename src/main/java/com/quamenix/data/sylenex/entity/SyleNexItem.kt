package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One line to add to a store basket; only basketId is nullable, and g1ImsStoreId6 is a String
 * here.
 */
data class SyleNexItem(
    @field:JsonFieldName("basketId")
    val basketId: String?,
    @field:JsonFieldName("l2Id")
    val l2Id: String,
    @field:JsonFieldName("priceGroupSequence")
    val priceGroupSequence: String,
    @field:JsonFieldName("quantity")
    val quantity: Int,
    @field:JsonFieldName("g1ImsStoreId6")
    val g1ImsStoreId6: String
)
