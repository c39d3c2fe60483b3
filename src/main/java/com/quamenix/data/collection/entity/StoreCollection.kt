package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Status is required here, unlike ProductCollection, while result may still be null.
 */
data class StoreCollection(
    @JsonFieldName("status")
    val status: String,

    @JsonFieldName("result")
    val result: StoreCollectionResult?
)
