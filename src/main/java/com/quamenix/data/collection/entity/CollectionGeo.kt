/*
 * Gson model tying a store id and optional store name to an integer stock status code.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionGeo(
    @SerializedName("storeId")
    val storeId: Int,
    @SerializedName("storeName")
    val storeName: String?,
    @SerializedName("stockStatus")
    val stockStatus: Int,
)
