/*
 * Maps one l2 entry from JSON with Gson, tying a single color, size and pld to a productId and
 * priceGroup, alongside sales and display flags. The nested Stock record carries that entry's
 * availability details. Each SerializedName key repeats its property name.
 */
package com.quamenix.data.product.entity

import com.quamenix.data.search.entity.StockStatus
import com.google.gson.annotations.SerializedName

/**
 * Unlike ProductItem, which holds lists of colors, sizes and plds, each entry here holds exactly
 * one of each.
 */
data class ProductL2 constructor(
  @field:SerializedName("l2Id") val l2Id: String,
  @field:SerializedName("productId") val productId: String,
  @field:SerializedName("priceGroup") val priceGroup: String,
  @field:SerializedName("flags") val flags: ProductFlags,
  @field:SerializedName("communicationCode") val communicationCode: String,
  @field:SerializedName("color") val color: ProductColorSpa,
  @field:SerializedName("size") val size: ProductSizeSpa,
  @field:SerializedName("pld") val pld: ProductPldSpa,
  @field:SerializedName("sales") val sales: Boolean,
  @field:SerializedName("display") val display: Boolean,
  @field:SerializedName("stock") val stock: Stock
) {
  /**
   * Only statusCode is required; every other field is nullable, so a key absent from the JSON
   * leaves that field null rather than given a default.
   */
  data class Stock constructor(
    @field:SerializedName("statusCode") val statusCode: StockStatus,
    @field:SerializedName("backInStockAvailable") val backInStockAvailable: Boolean?,
    @field:SerializedName("earliestArrivalDate") val earliestArrivalDate: Long?,
    @field:SerializedName("quantity") val quantity: Int?,
    @field:SerializedName("isPreOrder") val isPreOrder: Boolean?,
    @field:SerializedName("transitStatus") val transitStatus: String?,
    @field:SerializedName("storeStockStatus") val storeStockStatus: StockStatus?,
    @field:SerializedName("storePurchaseFlag") val storePurchaseFlag: Boolean?
  )
}
