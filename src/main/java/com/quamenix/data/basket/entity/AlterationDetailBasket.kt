/*
 * Gson-mapped alteration detail: a product code, a length and its unit, all nullable.
 */
package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName

/**
 * length is typed Number, so it accepts integer or decimal JSON values.
 */
data class AlterationDetailBasket(
    @SerializedName("plu")
    val plu: String?,
    @SerializedName("length")
    val length: Number?,
    @SerializedName("unit")
    val unit: String?
)
