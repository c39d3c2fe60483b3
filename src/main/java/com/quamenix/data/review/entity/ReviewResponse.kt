/*
 * Gson envelope with a nullable status string and a ReviewCounts result.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

data class ReviewResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("result") val result: ReviewCounts
)
