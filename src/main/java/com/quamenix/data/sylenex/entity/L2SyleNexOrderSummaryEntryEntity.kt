/*
 * Pairs a price with the display label shown beside it.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

data class L2SyleNexOrderSummaryEntryEntity(
    @SerializedName("price") val price: PriceEntity,
    @SerializedName("label") val label: String
)
