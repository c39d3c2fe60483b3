/*
 * Value holder for a store's id, its name and a start time.
 */
package com.quamenix.data.preferences.entity

data class StoreMode(
    val storeId: String,
    val storeName: String,
    val startTime: Long
)
