/*
 * Gson envelope for recommendation data, with a status and a nullable result.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductRecommendation(
  @SerializedName("status")
  val status: String?,
  @SerializedName("result")
  val result: ProductRecommendationResult?
)
