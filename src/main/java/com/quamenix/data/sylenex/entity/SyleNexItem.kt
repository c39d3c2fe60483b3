/*
 * Holds one line item serialized with these JSON keys.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

data class SyleNexItem(
    @field:SerializedName("basketId")
    val basketId: String?,
    @field:SerializedName("l2Id")
    val l2Id: String,
    @field:SerializedName("priceGroupSequence")
    val priceGroupSequence: String,
    @field:SerializedName("quantity")
    val quantity: Int,
    @field:SerializedName("g1ImsStoreId6")
    val g1ImsStoreId6: String
)
