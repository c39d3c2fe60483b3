/*
 * Holds the default and user style lists parsed from a product style result.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductStyleResult(
  @SerializedName("defaultStyles")
  val defaultStyles: List<DefaultStyleItem>,
  @SerializedName("userStyles")
  val userStyles: List<UserStyleItem>
)
