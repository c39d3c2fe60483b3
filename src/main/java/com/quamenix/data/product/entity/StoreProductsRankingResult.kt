package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Aggregations and items are both nullable and must be checked before use.
 */
data class StoreProductsRankingResult(
    @field:JsonFieldName("aggregations")
    val aggregations: ProductAggregations?,

    @field:JsonFieldName("items")
    val items: List<ProductDetailGrid>?
)
