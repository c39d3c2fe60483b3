package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Per-store stock entry; storeId and stockStatus are plain Ints, only storeName is nullable.
 */
data class CollectionGeo(
    @JsonFieldName("storeId")
    val storeId: Int,
    @JsonFieldName("storeName")
    val storeName: String?,
    @JsonFieldName("stockStatus")
    val stockStatus: Int,
)
