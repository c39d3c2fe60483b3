/*
 * Gson-mapped stock status and store purchase flag, like StoreInventoryStockStatusV2 but with both
 * fields nullable.
 */
package com.quamenix.data.inventory.entity

import com.quamenix.data.search.entity.StockStatus
import com.google.gson.annotations.SerializedName

data class StoreStockStatus(
    @SerializedName("storePurchaseFlag")
    val storePurchaseFlag: Boolean?,

    @SerializedName("stockStatus")
    val stockStatus: StockStatus?
)
