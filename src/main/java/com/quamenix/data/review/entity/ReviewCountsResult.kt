/*
 * Gson result holding helpfulCount and reportAbuseCount as non-nullable integers.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

data class ReviewCountsResult(
    @SerializedName("helpfulCount")
    val helpfulCount: Int,
    @SerializedName("reportAbuseCount")
    val reportAbuseCount: Int
)
