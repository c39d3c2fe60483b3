package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Rating summary; every field is nullable, so callers must handle absent values.
 */
data class CollectionRating(
    @JsonFieldName("average")
    val average: Float?,

    @JsonFieldName("count")
    val count: Int?,

    @JsonFieldName("fit")
    val fit: Int?,

    @JsonFieldName("rateCount")
    val rateCount: CollectionRateCount?
)
