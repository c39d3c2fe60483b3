/*
 * Holds a version-two review result parsed by Gson: pagination, reviews, rating summary,
 * breadcrumbs and an authorization flag.
 */
package com.quamenix.data.review.entity

import com.quamenix.data.product.entity.Breadcrumbs
import app.response.PageInfo
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "reviews" is read into the property named items, and isAuthorized is the only
 * non-nullable property.
 */
data class ReviewResultV2(
        @field:SerializedName("pagination")
        val pagination: PageInfo?,
        @field:SerializedName("reviews")
        val items: List<ReviewItemV2>?,
        @field:SerializedName("rating")
        val rating: ReviewRating?,
        @field:SerializedName("breadcrumbs")
        val breadcrumbs: Breadcrumbs?,
        @field:SerializedName("isAuthorized")
        val isAuthorized: Boolean
)
