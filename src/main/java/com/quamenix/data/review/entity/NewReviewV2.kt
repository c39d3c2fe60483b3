/*
 * Gson payload that pairs an integer bvId with a FeedbackType value.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

data class NewReviewV2(
    @SerializedName("bvId") val bvId: Int,
    @SerializedName("feedbackType") val feedbackType: FeedbackType
)
