package com.quamenix.data.review.entity

import com.quamenix.data.product.entity.Breadcrumbs
import app.validation.b_2
import app.response.PageInfo

/**
 * Review page payload. The JSON key "reviews" maps to items, and isAuthorized is non-null, unlike
 * the other fields.
 */
data class ReviewResultV2(
        @field:b_2("pagination")
        val pagination: PageInfo?,
        @field:b_2("reviews")
        val items: List<ReviewItemV2>?,
        @field:b_2("rating")
        val rating: ReviewRating?,
        @field:b_2("breadcrumbs")
        val breadcrumbs: Breadcrumbs?,
        @field:b_2("isAuthorized")
        val isAuthorized: Boolean
)
