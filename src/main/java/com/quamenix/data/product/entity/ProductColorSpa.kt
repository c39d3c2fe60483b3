/*
 * Holds one color variant of a detail-grid product, parsed by Gson; unlike ProductColor, its
 * fields are declared non-null and visibility comes from a DisplayFlag.
 */
package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


data class ProductColorSpa(
  @SerializedName("code")
  val code: String,
  @SerializedName("displayCode")
  val displayCode: String,
  @SerializedName("filterCode")
  val filterCode: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("display")
  val display: DisplayFlag
)
