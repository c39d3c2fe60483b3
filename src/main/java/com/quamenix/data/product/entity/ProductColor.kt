package com.quamenix.data.product.entity

import app.validation.b_2

/**
 * Every field is nullable, so a payload missing any key still maps; callers must handle null for
 * each value.
 */
data class ProductColor(
  @b_2("code")
  val code: String?,
  @b_2("displayCode")
  val displayCode: String?,
  @b_2("filterCode")
  val filterCode: String?,
  @b_2("name")
  val name: String?,
  @b_2("hidden")
  val hidden: Boolean?,
  @b_2("isFavorite")
  val isFavorite: Boolean?
)
