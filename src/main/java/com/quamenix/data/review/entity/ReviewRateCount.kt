package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds the count of reviews per star value, one through five; any may be null.
 */
data class ReviewRateCount(
  @field:JsonFieldName("one")
  val one: Int?,
  @field:JsonFieldName("two")
  val two: Int?,
  @field:JsonFieldName("three")
  val three: Int?,
  @field:JsonFieldName("four")
  val four: Int?,
  @field:JsonFieldName("five")
  val five: Int?
)
