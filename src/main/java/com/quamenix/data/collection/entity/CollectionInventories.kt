package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName
import com.quamenix.data.inventory.entity.EcInventory

/**
 * Groups EC and store inventories; either side may be null independently.
 */
data class CollectionInventories(
    @JsonFieldName("ec")
    val ec: EcInventory?,
    @JsonFieldName("stores")
    val stores: CollectionStore?,
)
