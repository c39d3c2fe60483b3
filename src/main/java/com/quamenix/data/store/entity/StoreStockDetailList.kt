/*
 * Gson model for one page of store stock details, where the "items" key also accepts "stores" when
 * reading JSON.
 */
package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName
import app.response.PageInfo

data class StoreStockDetailList(
    @SerializedName(value = "items", alternate = ["stores"])
    val items: List<StoreStockDetail>?,
    @SerializedName("pagination")
    val pagination: PageInfo?
)
