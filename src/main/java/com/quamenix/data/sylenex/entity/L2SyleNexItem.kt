/*
 * Gson model for one basket line: quantity, price group, communication code, store and basket ids,
 * and optional display names.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so a missing quantity reads as 0.
 */
data class L2SyleNexItem(
    @SerializedName("l2Id")
    val l2Id: String?,
    @SerializedName("priceGroup")
    val priceGroup: String,
    @SerializedName("communicationCode")
    val communicationCode: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("itemName")
    val itemName: String?,
    @SerializedName("colorName")
    val colorName: String?,
    @SerializedName("sizeName")
    val sizeName: String?,
    @SerializedName("pldName")
    val pldName: String?,
    @SerializedName("storeId")
    val storeId: String,
    @SerializedName("basketId")
    val basketId: String
)
