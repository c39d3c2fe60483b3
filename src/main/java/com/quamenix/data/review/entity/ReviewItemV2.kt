/*
 * Holds a fuller review parsed by Gson, where several properties are renamed from their JSON keys,
 * such as rate to rating and shoeSize to footSize.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

/**
 * A property can be renamed without changing the JSON format, because the SerializedName key
 * decides the mapping. createDate is read here as a String, not as a Long as in ReviewItemV1. id
 * and the three flags are primitives, so an absent key leaves them 0 or false.
 */
data class ReviewItemV2(
  @field:SerializedName("reviewId")
  val id: Int,
  @field:SerializedName("location")
  val authorLocation: String?,
  @field:SerializedName("bvId")
  val bvId: Int?,
  @field:SerializedName("rate")
  val rating: Int?,
  @field:SerializedName("fit")
  val fitRating: Int?,
  @field:SerializedName("createDate")
  val submissionTime: String?,
  @field:SerializedName("comment")
  val reviewText: String?,
  @field:SerializedName("title")
  val title: String?,
  @field:SerializedName("name")
  val authorNickname: String?,
  @field:SerializedName("purchasedSize")
  val purchasedSize: String?,
  @field:SerializedName("gender")
  val gender: String?,
  @field:SerializedName("ageRange")
  val ageGroup: String?,
  @field:SerializedName("heightRange")
  val heightRange: String?,
  @field:SerializedName("weightRange")
  val weightRange: String?,
  @field:SerializedName("shoeSize")
  val footSize: String?,
  @field:SerializedName("helpfulCount")
  val helpfulCount: Int?,
  @field:SerializedName("userCanLike")
  val userCanLike: Boolean,
  @field:SerializedName("userCanReport")
  val userCanReport: Boolean,
  @field:SerializedName("isIncentivized")
  val isIncentivized: Boolean
)
