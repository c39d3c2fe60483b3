/*
 * Holds the total count and a nullable list of store collection items.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class StoreCollectionResult(
    @SerializedName("total")
    val total: Int,

    @SerializedName("items")
    val items: List<StoreCollectionItem>?
)
