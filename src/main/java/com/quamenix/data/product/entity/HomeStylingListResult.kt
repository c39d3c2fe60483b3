package com.quamenix.data.product.entity

import app.response.PageInfo
import app.validation.JsonFieldName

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
