/*
 * Pairs a style ID with an image URL, and @field puts Gson's names on the backing fields.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class DefaultStyleItem(
  @field:SerializedName(value = "styleId") val styleId: String,
  @field:SerializedName(value = "imageUrl") val imageUrl: String
)
