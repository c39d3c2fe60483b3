/*
 * Holds one review as Gson reads it from JSON, with each property bound to its JSON key by a
 * field-level SerializedName annotation.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave nullable properties null, but recommend compiles to a primitive boolean, so an
 * absent key leaves it false.
 */
data class ReviewItemV1(
  @field:SerializedName("ageRange")
  val ageRange: ReviewAgeRange?,
  @field:SerializedName("comment")
  val comment: String?,
  @field:SerializedName("fit")
  val fit: Int?,
  @field:SerializedName("gender")
  val gender: ReviewGender?,
  @field:SerializedName("location")
  val location: String?,
  @field:SerializedName("name")
  val name: String?,
  @field:SerializedName("rate")
  val rate: Int?,
  @field:SerializedName("recommend")
  val recommend: Boolean,
  @field:SerializedName("title")
  val title: String?,
  @field:SerializedName("createDate")
  val createData: Long?
)
