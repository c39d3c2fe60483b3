/*
 * Gson model of a category's title and id, plus name and id pairs for levels l1 and l2; every
 * field is nullable, so absent keys leave null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class CategoryResult(
  @field:SerializedName("title")
  val title: String?,
  @field:SerializedName("id")
  val id: Int?,
  @field:SerializedName("l1CategoryName")
  val l1CategoryName: String?,
  @field:SerializedName("l1CategoryId")
  val l1CategoryId: Int?,
  @field:SerializedName("l2CategoryName")
  val l2CategoryName: String?,
  @field:SerializedName("l2CategoryId")
  val l2CategoryId: Int?
)
