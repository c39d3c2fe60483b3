package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Home styling item.
 *
 * @property styleBookId
 *   The style book ID.
 * @property styleHintId
 *   Styling hint ID.
 * @property styleImageUrl
 *   Styling image url.
 */
data class HomeStylingItem(
  @JsonFieldName(value = "styleId") val styleBookId: String?,
  @JsonFieldName(value = "outfitId") val styleHintId: Int?,
  @JsonFieldName(value = "styleImageUrl", alternate = ["imageUrl"]) val styleImageUrl: String
)
