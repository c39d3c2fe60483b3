package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Annotations target the backing field, unlike most sibling entities here.
 */
data class DefaultStyleItem(
  @field:JsonFieldName(value = "styleId") val styleId: String,
  @field:JsonFieldName(value = "imageUrl") val imageUrl: String
)
