package com.quamenix.data.product.entity

import app.validation.JsonFieldName

/**
 * Aggregations and items are both nullable and must be checked before use.
 */
data class StoreProductsRankingResult(
    @field:JsonFieldName("aggregations")
    val aggregations: ProductAggregations?,

    @field:JsonFieldName("items")
    val items: List<ProductDetailGrid>?
)
