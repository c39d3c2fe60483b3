/*
 * Pairs an average rating with a count, both read from JSON by Gson.
 */
package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


data class ProductCommonRating(
  @SerializedName("average")
  val average: Double,
  @SerializedName("count")
  val count: Int
)
