package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Per-star counts of a rating; each field may be null when the JSON omits it.
 */
data class CollectionRateCount(
    @JsonFieldName("one")
    val one: Int?,

    @JsonFieldName("two")
    val two: Int?,

    @JsonFieldName("three")
    val three: Int?,

    @JsonFieldName("four")
    val four: Int?,

    @JsonFieldName("five")
    val five: Int?
)
