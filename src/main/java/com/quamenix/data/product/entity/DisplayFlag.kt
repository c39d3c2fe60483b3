package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Single-flag wrapper; showFlag is non-null, so no absent state exists.
 */
data class DisplayFlag(
  @JsonFieldName(value = "showFlag") val showFlag: Boolean
)
