package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * response data
 */
data class SearchStores(
    @field:JsonFieldName("status") val status: String?,
    @field:JsonFieldName("result") val result: SearchStoreResult?
)
