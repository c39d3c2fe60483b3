package com.quamenix.data.search.entity

import app.validation.JsonFieldName

/**
 * response data
 */
data class SearchStores(
    @field:JsonFieldName("status") val status: String?,
    @field:JsonFieldName("result") val result: SearchStoreResult?
)
