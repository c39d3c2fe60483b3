/*
 * Gson model with an Int stock status and a store name; despite the non-null types, Gson leaves
 * missing keys as 0 or null.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionStoreId(
    @SerializedName("stockStatus")
    val stockStatus: Int,

    @SerializedName("storeName")
    val storeName: String
)
