/*
 * Carries one Gson-mapped item entry identified by l2Id, grouping colour, size, pld, prices,
 * flags, alterations and store and back-in-stock availability; every field is nullable.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Because prices and backInStockAvailable are var and the data class uses them in equals and
 * hashCode, changing them changes the hash of an instance already stored as a set element or map
 * key.
 */
data class L2(
    @SerializedName("color")
    val color: ProductColorSpa?,
    @SerializedName("communicationCode")
    val communicationCode: String?,
    @SerializedName("sales")
    val sales: Boolean?,
    @SerializedName("flags")
    val flags: ProductFlags?,
    @SerializedName("l2Id")
    val l2Id: String?,
    @SerializedName("size")
    val size: ProductSizeSpa?,
    @SerializedName("pld")
    val pld: ProductPldSpa?,
    @SerializedName("salesType")
    val salesType: String?,
    @SerializedName("alterations")
    val alterations: L2Alterations?,
    @SerializedName("prices")
    var prices: SalesPriceSummarySpa?,
    @SerializedName("searchInStoresAvailable")
    val searchInStoresAvailable: Boolean?,
    @SerializedName("backInStockAvailable")
    var backInStockAvailable: Boolean?
)
