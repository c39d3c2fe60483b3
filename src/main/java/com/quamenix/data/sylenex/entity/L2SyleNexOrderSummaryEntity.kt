/*
 * Gson model for an order summary: a product count plus optional subtotal, tax and total entries.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

/**
 * Each nullable entry stays null when its key is missing, and productsCount reads as 0 in that
 * case.
 */
data class L2SyleNexOrderSummaryEntity(
    @SerializedName("productsCount") val productsCount: Int,
    @SerializedName("itemsSubtotal") val itemsSubtotal: L2SyleNexOrderSummaryEntryEntity?,
    @SerializedName("subtotal") val subtotal: L2SyleNexOrderSummaryEntryEntity?,
    @SerializedName("tax") val tax: L2SyleNexOrderSummaryEntryEntity?,
    @SerializedName("total") val total: L2SyleNexOrderSummaryEntryEntity?
)
