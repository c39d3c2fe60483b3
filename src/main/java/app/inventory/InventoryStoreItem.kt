package app.inventory

import app.catalogue.StockInfo

/**
 * A store's stock for the product being looked at, and whether it can be bought for pick-up there.
 */
data class InventoryStoreItem(
    val storeInvPurchaseAvailable: Boolean,
    val stockStatus: StockInfo
)
