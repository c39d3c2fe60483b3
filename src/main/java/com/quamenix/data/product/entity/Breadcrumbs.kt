package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every level is nullable; "class" is mapped to clazz because class is a Kotlin keyword.
 */
data class Breadcrumbs(
  @field:JsonFieldName("gender")
  val gender: BreadcrumbsData?,
  @field:JsonFieldName("class")
  val clazz: BreadcrumbsData?,
  @field:JsonFieldName("category")
  val category: BreadcrumbsData?,
  @field:JsonFieldName("subcategory")
  val subcategory: BreadcrumbsData?
)
