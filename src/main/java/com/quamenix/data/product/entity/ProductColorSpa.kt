package com.quamenix.data.product.entity

import app.validation.b_2

/**
 * All fields are non-null, unlike ProductColor, so each key is expected present.
 */
data class ProductColorSpa(
  @b_2("code")
  val code: String,
  @b_2("displayCode")
  val displayCode: String,
  @b_2("filterCode")
  val filterCode: String,
  @b_2("name")
  val name: String,
  @b_2("display")
  val display: DisplayFlag
)
