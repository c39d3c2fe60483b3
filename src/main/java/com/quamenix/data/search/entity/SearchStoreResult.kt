/*
 * Holds one search result page: the total count, paging info and an item list that may be null.
 */
package com.quamenix.data.search.entity

import app.response.PageInfo
import com.google.gson.annotations.SerializedName

data class SearchStoreResult(
    @field:SerializedName("total") val total: Int,
    @field:SerializedName("pagination") val pagination: PageInfo?,
    @field:SerializedName("items") val items: List<SearchStoreItem>?
)
