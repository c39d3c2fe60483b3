package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property maps to the JSON key in its annotation. Only recommend is non-null; createData is
 * read from the key createDate as a Long.
 */
data class ReviewItemV1(
  @field:JsonFieldName("ageRange")
  val ageRange: ReviewAgeRange?,
  @field:JsonFieldName("comment")
  val comment: String?,
  @field:JsonFieldName("fit")
  val fit: Int?,
  @field:JsonFieldName("gender")
  val gender: ReviewGender?,
  @field:JsonFieldName("location")
  val location: String?,
  @field:JsonFieldName("name")
  val name: String?,
  @field:JsonFieldName("rate")
  val rate: Int?,
  @field:JsonFieldName("recommend")
  val recommend: Boolean,
  @field:JsonFieldName("title")
  val title: String?,
  @field:JsonFieldName("createDate")
  val createData: Long?
)
