/*
 * Gson-mapped record of one basket line: an optional basketId, the l2Id, priceGroup,
 * communicationCode and quantity, optional display names, and optional alteration details.
 */
package com.quamenix.data.basket.entity
import com.google.gson.annotations.SerializedName


/**
 * Gson does not run Kotlin null checks, so the non-null String fields can still hold null if their
 * JSON keys are absent.
 */
data class NewBasketItemV2(
    @SerializedName("basketId")
    val basketId: String?,

    @SerializedName("l2Id")
    val l2Id: String,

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

    @SerializedName("alterationList")
    val alterationList: List<AlterationDetailBasket>?)
