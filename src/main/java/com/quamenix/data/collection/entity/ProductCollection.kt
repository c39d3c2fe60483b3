package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both status and result are nullable, so callers must handle a missing result.
 */
data class ProductCollection(
    @JsonFieldName("status")
    val status: String?,

    @JsonFieldName("result")
    val result: ProductCollectionResult?
)
