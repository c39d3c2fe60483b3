package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Pickup store; id is an Int, while g1ImsStoreId6 stays a String.
 */
data class StoreInfoEntity(
    @field:JsonFieldName("id")
    val id: Int,
    @field:JsonFieldName("name")
    val name: String,
    @field:JsonFieldName("g1ImsStoreId6")
    val g1ImsStoreId6: String
)
