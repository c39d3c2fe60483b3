package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Count, total and offset are all required integers for paging similar items.
 */
data class SimilarPagination(
    @JsonFieldName("count")
    val count: Int,
    @JsonFieldName("total")
    val total: Int,
    @JsonFieldName("offset")
    val offset: Int
)
