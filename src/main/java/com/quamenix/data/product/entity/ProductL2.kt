package com.quamenix.data.product.entity

import com.quamenix.data.search.entity.StockStatus
import app.validation.b_2

/**
 * All fields are non-nullable. The color, size and pld values reuse the single-item types that
 * ProductItem holds as lists.
 */
data class ProductL2 constructor(
  @field:b_2("l2Id") val l2Id: String,
  @field:b_2("productId") val productId: String,
  @field:b_2("priceGroup") val priceGroup: String,
  @field:b_2("flags") val flags: ProductFlags,
  @field:b_2("communicationCode") val communicationCode: String,
  @field:b_2("color") val color: ProductColorSpa,
  @field:b_2("size") val size: ProductSizeSpa,
  @field:b_2("pld") val pld: ProductPldSpa,
  @field:b_2("sales") val sales: Boolean,
  @field:b_2("display") val display: Boolean,
  @field:b_2("stock") val stock: Stock
) {
  /**
   * Only statusCode is required. Every other stock field is nullable, so readers must handle
   * absence, for example a null quantity or earliestArrivalDate.
   */
  data class Stock constructor(
    @field:b_2("statusCode") val statusCode: StockStatus,
    @field:b_2("backInStockAvailable") val backInStockAvailable: Boolean?,
    @field:b_2("earliestArrivalDate") val earliestArrivalDate: Long?,
    @field:b_2("quantity") val quantity: Int?,
    @field:b_2("isPreOrder") val isPreOrder: Boolean?,
    @field:b_2("transitStatus") val transitStatus: String?,
    @field:b_2("storeStockStatus") val storeStockStatus: StockStatus?,
    @field:b_2("storePurchaseFlag") val storePurchaseFlag: Boolean?
  )
}
