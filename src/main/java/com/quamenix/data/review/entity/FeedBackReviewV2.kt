package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key is "feedback", while the property is named feedbackType.
 */
data class FeedBackReviewV2(
    @JsonFieldName("bvId")
    val bvId: Int,
    @JsonFieldName("feedback")
    val feedbackType: FeedbackType
)
