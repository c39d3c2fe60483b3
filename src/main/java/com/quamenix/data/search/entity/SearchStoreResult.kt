package com.quamenix.data.search.entity

import app.response.PageInfo
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Paged store search result; pagination and items may be null, so total alone may be nonzero with
 * no list.
 */
data class SearchStoreResult(
    @field:JsonFieldName("total") val total: Int,
    @field:JsonFieldName("pagination") val pagination: PageInfo?,
    @field:JsonFieldName("items") val items: List<SearchStoreItem>?
)
