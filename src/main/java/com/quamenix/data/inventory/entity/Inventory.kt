package com.quamenix.data.inventory.entity

import app.validation.b_2

/**
 * Either field may be null; result is keyed by a String per entry.
 */
data class Inventory(
    @b_2("status") val status: String?,
    @b_2("result") val result: Map<String, EcInventory>?
)
