/*
 * Gson model of an order summary. It holds an integer productsCount and four nullable entries:
 * items subtotal, subtotal, tax and total. Each entry pairs a Price with a label.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

data class L2SyleNexOrderSummary(
    @SerializedName("productsCount") val productsCount: Int,
    @SerializedName("itemsSubtotal") val itemsSubtotal: L2SyleNexOrderSummaryEntry?,
    @SerializedName("subtotal") val subtotal: L2SyleNexOrderSummaryEntry?,
    @SerializedName("tax") val tax: L2SyleNexOrderSummaryEntry?,
    @SerializedName("total") val total: L2SyleNexOrderSummaryEntry?
)
