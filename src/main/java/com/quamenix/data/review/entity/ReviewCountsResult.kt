package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both counts are required non-null integers.
 */
data class ReviewCountsResult(
    @JsonFieldName("helpfulCount")
    val helpfulCount: Int,
    @JsonFieldName("reportAbuseCount")
    val reportAbuseCount: Int
)
