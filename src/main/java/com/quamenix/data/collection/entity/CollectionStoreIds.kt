package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * List of store IDs; the list itself is non-null.
 */
data class CollectionStoreIds(
    @JsonFieldName("storeIds")
    val storeIds: List<String>
)
