package com.quamenix.data.collection.entity

import app.validation.JsonFieldName

/**
 * Status is required here, unlike ProductCollection, while result may still be null.
 */
data class StoreCollection(
    @JsonFieldName("status")
    val status: String,

    @JsonFieldName("result")
    val result: StoreCollectionResult?
)
