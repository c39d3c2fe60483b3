package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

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
  @SerializedName(value = "styleId") val styleBookId: String?,
  @SerializedName(value = "outfitId") val styleHintId: Int?,
  @SerializedName(value = "styleImageUrl", alternate = ["imageUrl"]) val styleImageUrl: String
)
