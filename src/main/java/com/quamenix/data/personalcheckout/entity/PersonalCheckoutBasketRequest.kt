package com.quamenix.data.personalcheckout.entity

import li.Json

/**
 * All fields are non-null, so every value must be supplied before the request is built.
 */
data class PersonalCheckoutBasketRequest(
  @Json("storeId") val storeId: String,
  @Json("storeName") val storeName: String,
  @Json("items") val items: List<Item>
) {
  /**
   * pluInfo lists the l3Id and epc pairs sent with this line item.
   */
  data class Item(
    @Json("imsL2Id") val imsL2Id: String,
    @Json("communicationCode") val communicationCode: String,
    @Json("quantity") val quantity: Int,
    @Json("itemName") val itemName: String,
    @Json("colorName") val colorName: String,
    @Json("sizeName") val sizeName: String,
    @Json("pldName") val pldName: String,
    @Json("pluInfo") val pluInfo: List<PluInfo>
  ) {
    data class PluInfo(@Json("l3Id") val l3Id: String, @Json("epc") val epc: String)
  }
}
