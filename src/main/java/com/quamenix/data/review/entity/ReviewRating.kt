/*
 * Summarizes ratings as an average, a count, a fit value and a nested per-star breakdown that Gson
 * parses into ReviewRateCount.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

data class ReviewRating(
  @field:SerializedName("average")
  val average: Float?,
  @field:SerializedName("count")
  val count: Int?,
  @field:SerializedName("fit")
  val fit: Float?,
  @field:SerializedName("rateCount")
  val rateCount: ReviewRateCount?
)
