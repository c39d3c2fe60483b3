/*
 * Gson model of a store-detail response: a status plus an optional result wrapper.
 */
package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName

data class StoreDetail(
    @field:SerializedName("status") val status: String,
    @field:SerializedName("result") val result: StoreDetailResult?
)
