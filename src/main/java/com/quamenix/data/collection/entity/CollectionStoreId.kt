package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are non-null; stockStatus is a raw Int, not CollectionStockStatus.
 */
data class CollectionStoreId(
    @JsonFieldName("stockStatus")
    val stockStatus: Int,

    @JsonFieldName("storeName")
    val storeName: String
)
