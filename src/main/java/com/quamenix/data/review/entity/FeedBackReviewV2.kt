package com.quamenix.data.review.entity

import app.validation.JsonFieldName

/**
 * The JSON key is "feedback", while the property is named feedbackType.
 */
data class FeedBackReviewV2(
    @JsonFieldName("bvId")
    val bvId: Int,
    @JsonFieldName("feedback")
    val feedbackType: FeedbackType
)
