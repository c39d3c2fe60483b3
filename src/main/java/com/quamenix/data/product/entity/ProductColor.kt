/*
 * Holds one product color read from JSON by Gson, with each property bound to the key in its
 * @SerializedName annotation.
 */
package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


/**
 * Every property is nullable, so callers must handle an absent code, name or flag.
 */
data class ProductColor(
  @SerializedName("code")
  val code: String?,
  @SerializedName("displayCode")
  val displayCode: String?,
  @SerializedName("filterCode")
  val filterCode: String?,
  @SerializedName("name")
  val name: String?,
  @SerializedName("hidden")
  val hidden: Boolean?,
  @SerializedName("isFavorite")
  val isFavorite: Boolean?
)
