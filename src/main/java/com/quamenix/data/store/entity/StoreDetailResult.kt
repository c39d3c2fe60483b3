/*
 * Wraps the Store items of a detail response, or null if the key is absent.
 */
package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName

data class StoreDetailResult(
    @field:SerializedName("items") val items: List<Store>?
)
