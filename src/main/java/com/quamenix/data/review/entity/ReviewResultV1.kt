/*
 * Models the result part of a version-one review response, with each field read from its JSON key
 * by Gson.
 */
package com.quamenix.data.review.entity
import com.google.gson.annotations.SerializedName


data class ReviewResultV1(
        @field:SerializedName("total")
        val total: Int?,
        @field:SerializedName("items")
        val items: List<ReviewItemV1>?,
        @field:SerializedName("rating")
        val rating: ReviewRating?
)
