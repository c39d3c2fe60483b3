/*
 * One basket item entry: a nullable basket id and l2Id with an Int quantity.
 */
package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName

data class NewBasketItemV1(
    @SerializedName("basketId")
    val basketId: String?,
    @SerializedName("l2Id")
    val l2Id: String?,
    @SerializedName("quantity")
    val quantity: Int
)
