package com.quamenix.data.product.entity

import app.validation.b_2

/**
 * Average is a Double while count is an Int.
 */
data class ProductCommonRating(
  @b_2("average")
  val average: Double,
  @b_2("count")
  val count: Int
)
