/*
 * ObjectBox entity that keeps a cached payload as one string.
 */
package com.quamenix.data.store.entity.local

import io.objectbox.annotation.Entity

/**
 * A new instance starts with id 0.
 */
@Entity
data class StoreCache(
    var id: Long = 0,
    val data: String
)
