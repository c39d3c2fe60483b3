/*
 * Gson envelope pairing a status string with a non-null product style result.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductStylesResponse(
  @SerializedName("status")
  val status: String?,
  @SerializedName("result")
  val result: ProductStyleResult
)
