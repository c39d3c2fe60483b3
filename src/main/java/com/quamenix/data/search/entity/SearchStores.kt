package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

/**
 * response data
 */
data class SearchStores(
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("result") val result: SearchStoreResult?
)
