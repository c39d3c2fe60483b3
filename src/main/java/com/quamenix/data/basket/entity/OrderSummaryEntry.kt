/*
 * One summary line, holding an optional Price and an optional label.
 */
package com.quamenix.data.basket.entity
import com.google.gson.annotations.SerializedName


data class OrderSummaryEntry(
    @SerializedName("price")
    val price: Price?,

    @SerializedName("label")
    val label: String?
)
