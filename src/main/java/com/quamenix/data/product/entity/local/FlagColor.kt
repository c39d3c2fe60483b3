/*
 * Ties each flag colour constant to its string key.
 */
package com.quamenix.data.product.entity.local

enum class FlagColor(val color: String) {
  DiscountFlagColor("discountFlagColor"),
  NormalFlagColor("normalFlagColor")
}
