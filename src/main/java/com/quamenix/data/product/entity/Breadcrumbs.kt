/*
 * Gson model of four nullable hierarchy levels, each a BreadcrumbsData; the JSON key class maps to
 * clazz because class is a Kotlin keyword.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class Breadcrumbs(
  @field:SerializedName("gender")
  val gender: BreadcrumbsData?,
  @field:SerializedName("class")
  val clazz: BreadcrumbsData?,
  @field:SerializedName("category")
  val category: BreadcrumbsData?,
  @field:SerializedName("subcategory")
  val subcategory: BreadcrumbsData?
)
