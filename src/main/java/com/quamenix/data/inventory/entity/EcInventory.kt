/*
 * Gson stock entry: quantity, a status decoded through InventoryStockStatus, nullable arrival text
 * and a back-in-stock flag defaulting to false.
 */
package com.quamenix.data.inventory.entity
import com.google.gson.annotations.SerializedName


data class EcInventory(
    @SerializedName("stockQuantity") val stockQuantity: Int,
    @SerializedName("stockStatus") val stockStatus: InventoryStockStatus,
    @SerializedName("arrivalDescription") val arrivalDescription: String? = null,
    @SerializedName("backInStockAvailable") val backInStockAvailable: Boolean = false
)
