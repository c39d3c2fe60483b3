package com.quamenix.data.inventory.entity

import com.quamenix.data.search.entity.StockStatus
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are nullable, so callers must handle an absent purchase flag or stock status.
 */
data class StoreStockStatus(
    @JsonFieldName("storePurchaseFlag")
    val storePurchaseFlag: Boolean?,

    @JsonFieldName("stockStatus")
    val stockStatus: StockStatus?
)
