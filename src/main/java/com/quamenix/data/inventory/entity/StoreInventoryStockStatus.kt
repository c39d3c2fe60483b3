/*
 * Store stock entry: purchase flag plus a raw, nullable integer status left undecoded.
 */
package com.quamenix.data.inventory.entity
import com.google.gson.annotations.SerializedName


data class StoreInventoryStockStatus(
    @SerializedName("storeInvPurchaseAvailable") val storeInvPurchaseAvailable: Boolean,
    @SerializedName("stockStatus") val stockStatus: Int?
)
