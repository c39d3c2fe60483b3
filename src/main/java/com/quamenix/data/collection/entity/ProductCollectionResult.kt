package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * A null items list is distinct from an empty one; total is always required.
 */
data class ProductCollectionResult(
    @JsonFieldName("total")
    val total: Int,

    @JsonFieldName("items")
    val items: List<ProductCollectionItem>?
)
