package com.quamenix.data.inventory.entity

import app.validation.b_2

/**
 * Both stockQuantity and stockStatus are required; the other two fields have defaults.
 */
data class EcInventory(
    @b_2("stockQuantity") val stockQuantity: Int,
    @b_2("stockStatus") val stockStatus: InventoryStockStatus,
    @b_2("arrivalDescription") val arrivalDescription: String? = null,
    @b_2("backInStockAvailable") val backInStockAvailable: Boolean = false
)
