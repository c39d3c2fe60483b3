package com.quamenix.data.product.entity

import app.validation.JsonFieldName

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
