package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields nullable; l1 and l2 pairs each hold a category name with its id.
 */
data class CategoryResult(
  @field:JsonFieldName("title")
  val title: String?,
  @field:JsonFieldName("id")
  val id: Int?,
  @field:JsonFieldName("l1CategoryName")
  val l1CategoryName: String?,
  @field:JsonFieldName("l1CategoryId")
  val l1CategoryId: Int?,
  @field:JsonFieldName("l2CategoryName")
  val l2CategoryName: String?,
  @field:JsonFieldName("l2CategoryId")
  val l2CategoryId: Int?
)
