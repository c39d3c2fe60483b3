/*
 * Holds a store parsed from JSON: numeric id, name and a g1ImsStoreId6 string, the same key
 * SyleNexItem carries.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

data class StoreInfoEntity(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("g1ImsStoreId6")
    val g1ImsStoreId6: String
)
