package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Store image entry; width and height are non-null ints even when the url is null.
 */
data class SearchStoreItemStoreImage(
    @field:JsonFieldName("url") val url: String?,
    @field:JsonFieldName("width") val width: Int,
    @field:JsonFieldName("height") val height: Int
)
