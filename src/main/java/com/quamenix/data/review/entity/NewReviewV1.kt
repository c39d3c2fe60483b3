package com.quamenix.data.review.entity

import app.response.Gender
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a review may be built from only the fields the user filled in.
 */
data class NewReviewV1(
    @JsonFieldName("rate")
    val rate: Int?,
    @JsonFieldName("fit")
    val fit: Int?,
    @JsonFieldName("recommendFlag")
    val recommendFlag: Boolean?,
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("comment")
    val comment: String?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("ageRange")
    val ageRange: ReviewAgeRange?,
    @JsonFieldName("gender")
    val gender: Gender?,
    @JsonFieldName("location")
    val location: String?
)
