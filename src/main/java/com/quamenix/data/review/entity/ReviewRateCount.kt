/*
 * Holds how many ratings fell on each star value from one to five.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

/**
 * Each count is nullable, so an absent key gives null rather than zero.
 */
data class ReviewRateCount(
  @field:SerializedName("one")
  val one: Int?,
  @field:SerializedName("two")
  val two: Int?,
  @field:SerializedName("three")
  val three: Int?,
  @field:SerializedName("four")
  val four: Int?,
  @field:SerializedName("five")
  val five: Int?
)
