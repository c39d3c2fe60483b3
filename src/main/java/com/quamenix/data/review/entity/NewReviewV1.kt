/*
 * Gson body for a new review, with every field nullable; the age range is written as its numeric
 * string code, and gender uses the imported Gender type.
 */
package com.quamenix.data.review.entity

import app.response.Gender
import com.google.gson.annotations.SerializedName

data class NewReviewV1(
    @SerializedName("rate")
    val rate: Int?,
    @SerializedName("fit")
    val fit: Int?,
    @SerializedName("recommendFlag")
    val recommendFlag: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("ageRange")
    val ageRange: ReviewAgeRange?,
    @SerializedName("gender")
    val gender: Gender?,
    @SerializedName("location")
    val location: String?
)
