/*
 * Gson-mapped response that implements SPABFFResponse and carries a status string and nested
 * per-store stock entries.
 */
package com.quamenix.data.inventory.entity

import com.quamenix.data.common.entity.SPABFFResponse
import com.google.gson.annotations.SerializedName

/**
 * Two string-keyed map levels lead to each StoreInventoryStockStatusV2; the whole result map is
 * nullable.
 */
data class StoreInventoryV2(
    @SerializedName("status")
    val status: String?,
    @SerializedName("result")
    val result: Map<String, Map<String, StoreInventoryStockStatusV2>>?
) : SPABFFResponse
