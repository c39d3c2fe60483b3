/*
 * Wraps the area items, and the list is null when its key is absent.
 */
package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName

data class StoreAreaResult(
    @field:SerializedName("items") val items: List<StoreAreaItem>?
)
