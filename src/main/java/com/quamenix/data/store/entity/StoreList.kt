/*
 * A page of Store items: Gson fills items from either the "items" or the "stores" key, alongside
 * optional pagination.
 */
package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName
import app.response.PageInfo

data class StoreList(
    @field:SerializedName(value = "items", alternate = ["stores"]) val items: List<Store>?,
    @field:SerializedName("pagination") val pagination: PageInfo?
)
