/*
 * Request body for a personal checkout basket: the store's ID and name plus basket lines, each
 * with product codes, names, a quantity and a list of PluInfo entries.
 */
package com.quamenix.data.personalcheckout.entity
import com.google.gson.annotations.SerializedName


data class PersonalCheckoutBasketRequest(
  @SerializedName("storeId") val storeId: String,
  @SerializedName("storeName") val storeName: String,
  @SerializedName("items") val items: List<Item>
) {
  data class Item(
    @SerializedName("imsL2Id") val imsL2Id: String,
    @SerializedName("communicationCode") val communicationCode: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("itemName") val itemName: String,
    @SerializedName("colorName") val colorName: String,
    @SerializedName("sizeName") val sizeName: String,
    @SerializedName("pldName") val pldName: String,
    @SerializedName("pluInfo") val pluInfo: List<PluInfo>
  ) {
    /**
     * Pairs an l3Id with an epc value; each Item carries a list of these, all fields non-null.
     */
    data class PluInfo(@SerializedName("l3Id") val l3Id: String, @SerializedName("epc") val epc: String)
  }
}
