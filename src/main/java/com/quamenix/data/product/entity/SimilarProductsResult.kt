package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are nullable, so callers must allow for a missing page or item list.
 */
data class SimilarProductsResult(
    @field:JsonFieldName("pagination")
    val pagination: SimilarPagination?,

    @field:JsonFieldName("items")
    val items: List<SimilarProductItem>?
)
