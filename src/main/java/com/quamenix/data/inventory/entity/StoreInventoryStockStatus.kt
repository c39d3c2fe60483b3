package com.quamenix.data.inventory.entity

import app.validation.b_2

/**
 * stockStatus stays a raw Int; InventoryStockStatus.getByValue can map it.
 */
data class StoreInventoryStockStatus(
    @b_2("storeInvPurchaseAvailable") val storeInvPurchaseAvailable: Boolean,
    @b_2("stockStatus") val stockStatus: Int?
)
