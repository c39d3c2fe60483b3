package com.quamenix.data.product.entity

import app.response.PageInfo
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Home styling list response.
 *
 * @property styles
 *   The list of the styling items of Home Screen.
 */
data class HomeStylingListResult(
  @JsonFieldName(value = "pagination") val pagination: PageInfo,
  @JsonFieldName(value = "images", alternate = ["styles"]) val styles: List<HomeStylingItem>
)
