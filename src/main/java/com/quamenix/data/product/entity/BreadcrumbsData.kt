/*
 * Gson model of one breadcrumb level; every field is nullable, so absent keys stay null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class BreadcrumbsData(
  @field:SerializedName("level")
  val level: Int?,
  @field:SerializedName("name")
  val name: String?,
  @field:SerializedName("locale")
  val locale: String?
)
