package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Summary figures for reviews, with average and fit as Float; the per-star breakdown may be null.
 */
data class ReviewRating(
  @field:JsonFieldName("average")
  val average: Float?,
  @field:JsonFieldName("count")
  val count: Int?,
  @field:JsonFieldName("fit")
  val fit: Float?,
  @field:JsonFieldName("rateCount")
  val rateCount: ReviewRateCount?
)
