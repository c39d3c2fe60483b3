package com.quamenix.data.product.entity

import app.response.PageInfo
import com.google.gson.annotations.SerializedName

/**
 * Home styling list response.
 *
 * @property styles
 *   The list of the styling items of Home Screen.
 */
data class HomeStylingListResult(
  @SerializedName(value = "pagination") val pagination: PageInfo,
  @SerializedName(value = "images", alternate = ["styles"]) val styles: List<HomeStylingItem>
)
