package com.quamenix.data.product.entity

import app.validation.b_2

/**
 * Every property is non-nullable, so callers never need null checks on an item. Each b_2 key
 * repeats its property name, so renaming a property leaves the key unchanged.
 */
data class ProductItem constructor(
  @field:b_2("colors") val colors: List<ProductColorSpa>,
  @field:b_2("genderName") val genderName: String,
  @field:b_2("images") val images: ProductListImageSpa,
  @field:b_2("l1Id") val l1Id: String,
  @field:b_2("name") val name: String,
  @field:b_2("plds") val plds: List<ProductPldSpa>,
  @field:b_2("prices") val prices: ProductPriceSpa,
  @field:b_2("productId") val productId: String,
  @field:b_2("priceGroup") val priceGroup: String,
  @field:b_2("rating") val rating: ProductCommonRating,
  @field:b_2("representative") val representative: ProductRepresentative,
  @field:b_2("promotionText") val promotionText: String,
  @field:b_2("sizes") val sizes: List<ProductSizeSpa>,
  @field:b_2("storeStockOnly") val storeStockOnly: Boolean
)
