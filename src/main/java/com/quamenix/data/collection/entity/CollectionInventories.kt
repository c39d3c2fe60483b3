package com.quamenix.data.collection.entity

import app.validation.JsonFieldName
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
