package com.quamenix.data.review.entity

import app.validation.b_2

/**
 * Envelope pairing the API status string with its review result.
 */
data class ReviewV1(
        @field:b_2("status")
        val status: String?,
        @field:b_2("result")
        val result: ReviewResultV1?
)
