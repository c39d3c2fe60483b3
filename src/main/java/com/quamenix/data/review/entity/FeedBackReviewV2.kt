/*
 * Gson payload pairing a review's bvId with a feedback kind, serialized under the "feedback" key.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

data class FeedBackReviewV2(
    @SerializedName("bvId")
    val bvId: Int,
    @SerializedName("feedback")
    val feedbackType: FeedbackType
)
