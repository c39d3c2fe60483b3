/*
 * Gson-mapped pair giving one store's stock status for an item and whether it can be bought in
 * store.
 */
package com.quamenix.data.inventory.entity

import com.quamenix.data.search.entity.StockStatus
import com.google.gson.annotations.SerializedName

data class StoreInventoryStockStatusV2(
    @SerializedName("stockStatus")
    val stockStatus: StockStatus,
    @SerializedName("storePurchaseFlag")
    val storePurchaseFlag: Boolean,
)
