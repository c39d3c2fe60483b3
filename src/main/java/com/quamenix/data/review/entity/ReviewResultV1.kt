package com.quamenix.data.review.entity

import app.validation.b_2

/**
 * Review page payload; every field is nullable, so absent keys arrive as null.
 */
data class ReviewResultV1(
        @field:b_2("total")
        val total: Int?,
        @field:b_2("items")
        val items: List<ReviewItemV1>?,
        @field:b_2("rating")
        val rating: ReviewRating?
)
