/*
 * Gson model holding two integer tallies for a review: helpful votes and report-abuse reports.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

data class ReviewCounts(
    @SerializedName("helpfulCount")
    val helpfulCount: Int,
    @SerializedName("reportAbuseCount")
    val reportAbuseCount: Int
)
