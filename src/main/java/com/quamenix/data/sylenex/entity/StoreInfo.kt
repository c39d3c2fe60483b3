/*
 * Gson model of a store with an integer id, a name and a g1ImsStoreId6 string.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

data class StoreInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("g1ImsStoreId6") val g1ImsStoreId6: String
)
