package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields nullable; each may be absent from a keyword suggestion feature entry.
 */
data class FeaturesResult(
  @JsonFieldName(value = "title") val title: String?,
  @JsonFieldName(value = "url") val url: String?,
  @JsonFieldName(value = "image") val image: String?
)
