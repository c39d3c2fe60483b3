/*
 * Groups optional stock data: an EcInventory under key ec and a CollectionStore under stores.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName
import com.quamenix.data.inventory.entity.EcInventory

data class CollectionInventories(
    @SerializedName("ec")
    val ec: EcInventory?,
    @SerializedName("stores")
    val stores: CollectionStore?,
)
