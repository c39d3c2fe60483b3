package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields nullable, so any may be missing from the JSON.
 */
data class BreadcrumbsData(
  @field:JsonFieldName("level")
  val level: Int?,
  @field:JsonFieldName("name")
  val name: String?,
  @field:JsonFieldName("locale")
  val locale: String?
)
