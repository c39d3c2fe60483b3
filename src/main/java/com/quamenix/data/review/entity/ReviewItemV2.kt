package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * JSON keys differ from property names: reviewId fills id, rate fills rating, createDate fills
 * submissionTime as a String, and shoeSize fills footSize. Only id and the three Boolean flags are
 * non-null; gender and ageRange stay raw strings here.
 */
data class ReviewItemV2(
  @field:JsonFieldName("reviewId")
  val id: Int,
  @field:JsonFieldName("location")
  val authorLocation: String?,
  @field:JsonFieldName("bvId")
  val bvId: Int?,
  @field:JsonFieldName("rate")
  val rating: Int?,
  @field:JsonFieldName("fit")
  val fitRating: Int?,
  @field:JsonFieldName("createDate")
  val submissionTime: String?,
  @field:JsonFieldName("comment")
  val reviewText: String?,
  @field:JsonFieldName("title")
  val title: String?,
  @field:JsonFieldName("name")
  val authorNickname: String?,
  @field:JsonFieldName("purchasedSize")
  val purchasedSize: String?,
  @field:JsonFieldName("gender")
  val gender: String?,
  @field:JsonFieldName("ageRange")
  val ageGroup: String?,
  @field:JsonFieldName("heightRange")
  val heightRange: String?,
  @field:JsonFieldName("weightRange")
  val weightRange: String?,
  @field:JsonFieldName("shoeSize")
  val footSize: String?,
  @field:JsonFieldName("helpfulCount")
  val helpfulCount: Int?,
  @field:JsonFieldName("userCanLike")
  val userCanLike: Boolean,
  @field:JsonFieldName("userCanReport")
  val userCanReport: Boolean,
  @field:JsonFieldName("isIncentivized")
  val isIncentivized: Boolean
)
