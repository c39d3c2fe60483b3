package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Total is a non-null Int; items may be null instead of empty.
 */
data class StoreCollectionResult(
    @JsonFieldName("total")
    val total: Int,

    @JsonFieldName("items")
    val items: List<StoreCollectionItem>?
)
