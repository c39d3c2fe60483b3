/*
 * Nullable title, URL and image strings that Gson reads from keys of the same names.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class FeaturesResult(
  @SerializedName(value = "title") val title: String?,
  @SerializedName(value = "url") val url: String?,
  @SerializedName(value = "image") val image: String?
)
