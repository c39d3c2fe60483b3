package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Counts per star level, one through five; all are required ints, so a missing key cannot map to
 * zero here.
 */
data class ProductRateCount(
    @JsonFieldName("one")
    val one: Int,

    @JsonFieldName("two")
    val two: Int,

    @JsonFieldName("three")
    val three: Int,

    @JsonFieldName("four")
    val four: Int,

    @JsonFieldName("five")
    val five: Int
)
