/*
 * Gathers one product's detail-grid data parsed by Gson: ids, name and gender, plus nested colors,
 * sizes, plds, images, prices, rating and representative. Colors use ProductColorSpa and rating
 * uses ProductCommonRating. Only promotionText and storeStockOnly are declared nullable.
 */
package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


data class ProductDetailGrid(
  @SerializedName("colors")
  val colors: List<ProductColorSpa>,
  @SerializedName("genderName")
  val genderName: String,
  @SerializedName("images")
  val images: ProductListImageSpa,
  @SerializedName("l1Id")
  val l1Id: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("plds")
  val plds: List<ProductPldSpa>,
  @SerializedName("prices")
  val prices: ProductPriceSpa,
  @SerializedName("productId")
  val productId: String,
  @SerializedName("priceGroup")
  val priceGroup: String,
  @SerializedName("rating")
  val rating: ProductCommonRating,
  @SerializedName("representative")
  val representative: ProductRepresentative,
  @SerializedName("promotionText")
  val promotionText: String?,
  @SerializedName("sizes")
  val sizes: List<ProductSizeSpa>,
  @SerializedName("storeStockOnly")
  val storeStockOnly: Boolean?
)
