package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


/**
 * Every property is non-nullable, so callers never need null checks on an item. Each SerializedName key
 * repeats its property name, so renaming a property leaves the key unchanged.
 */
data class ProductItem constructor(
  @field:SerializedName("colors") val colors: List<ProductColorSpa>,
  @field:SerializedName("genderName") val genderName: String,
  @field:SerializedName("images") val images: ProductListImageSpa,
  @field:SerializedName("l1Id") val l1Id: String,
  @field:SerializedName("name") val name: String,
  @field:SerializedName("plds") val plds: List<ProductPldSpa>,
  @field:SerializedName("prices") val prices: ProductPriceSpa,
  @field:SerializedName("productId") val productId: String,
  @field:SerializedName("priceGroup") val priceGroup: String,
  @field:SerializedName("rating") val rating: ProductCommonRating,
  @field:SerializedName("representative") val representative: ProductRepresentative,
  @field:SerializedName("promotionText") val promotionText: String,
  @field:SerializedName("sizes") val sizes: List<ProductSizeSpa>,
  @field:SerializedName("storeStockOnly") val storeStockOnly: Boolean
)
