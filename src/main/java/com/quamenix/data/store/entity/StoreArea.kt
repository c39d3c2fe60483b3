/*
 * Gson model of the area-list response: a status string plus an optional result wrapper.
 */
package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName

data class StoreArea(
    @field:SerializedName("status") val status: String,
    @field:SerializedName("result") val result: StoreAreaResult?
)
