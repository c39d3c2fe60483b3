/*
 * Gson response: nullable status and a nullable map of StoreInventoryStockStatus entries keyed by
 * string.
 */
package com.quamenix.data.inventory.entity
import com.google.gson.annotations.SerializedName


data class StoreInventory(
    @SerializedName("status") val status: String?,
    @SerializedName("result") val result: Map<String, StoreInventoryStockStatus>?
)
