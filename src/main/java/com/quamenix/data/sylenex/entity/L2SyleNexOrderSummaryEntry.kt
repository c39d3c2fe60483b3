/*
 * Pairs a Price with a label string for one line of L2SyleNexOrderSummary.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

data class L2SyleNexOrderSummaryEntry(
    @SerializedName("price") val price: Price,
    @SerializedName("label") val label: String
)
